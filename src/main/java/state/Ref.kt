/*
 * A mutable box, and @JvmField lets Java read and write value directly.
 */
package state

/**
 * A replaceable reference; a new one holds no value.
 */
class Ref {
    @JvmField
    var value: Any? = null
}
