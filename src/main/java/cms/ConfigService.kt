package cms

/**
 * The configuration service a component container provides.
 */
class ConfigService
