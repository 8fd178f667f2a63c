/*
 * Being a fun interface, a (Double) -> Double lambda can implement it.
 */
package mapping

/**
 * Maps one number to another.
 */
fun interface JsonAdapter {
    fun transform(value: Double): Double
}
