/*
 * Nothing here but nested empty interfaces; SlotContent is the type that Composer.apply accepts.
 */
package node

/**
 * Operations on UI nodes.
 */
interface UiNodeOps {
    interface Setters {
        /**
         * Content a composer applies to a node slot.
         */
        interface SlotContent
    }
}
