/*
 * A mutable stop; every field stays null until it is set.
 */
package brush

/**
 * One stop of a brush: a hex colour, its alpha and its location (empty for a solid colour).
 */
class ColorStop {
    var color: String? = null
    var alpha: Float? = null
    var location: String? = null
}
