package encoding

/**
 * The context JSON readers share.
 */
class JsonContext
