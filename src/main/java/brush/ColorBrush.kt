/*
 * Describes a brush that cannot be changed once built; it is built through the single shared
 * Builder object.
 */
package brush

/**
 * A solid colour (type 1), a linear gradient (2) or a circular one (3), with its angle and stops.
 */
class ColorBrush(val type: Int, val angle: Float, val stops: List<ColorStop>) {

    /**
     * Callers set all three fields, then build.
     */
    object Builder {
        var angle: Float = 0f
        var type: Int = 1
        var stops: ArrayList<ColorStop> = ArrayList()

        /**
         * Copies stops, so later edits to the Builder do not change brushes already built. The
         * fields are not reset between builds.
         */
        fun build(): ColorBrush = ColorBrush(type, angle, ArrayList(stops))
    }
}
