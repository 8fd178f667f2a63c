package log

/**
 * The log service a component container provides.
 */
class LogService
