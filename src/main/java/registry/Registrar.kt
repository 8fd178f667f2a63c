/*
 * The Iterable is star-projected, so callers read its elements as Any?.
 */
package registry

/**
 * Gives the components that a value stands on.
 */
interface Registrar {
    fun getComponents(value: Any): Iterable<*>
}
