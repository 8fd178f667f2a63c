package cache

/**
 * The offline copy of the app's configuration.
 */
class ConfigStore
