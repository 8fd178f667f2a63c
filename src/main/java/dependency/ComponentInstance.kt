/*
 * Both methods return ComponentInstance values, so instances link to one another into a chain or
 * graph.
 */
package dependency

/**
 * A component member: the declaration it was copied from and the members it overrides.
 */
interface ComponentInstance {
    fun original(): ComponentInstance
    fun overridden(): Collection<ComponentInstance>
}
