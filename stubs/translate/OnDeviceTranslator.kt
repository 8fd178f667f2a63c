// Stand-in for the on-device translation engine, which no registry serves: it gives the text back unchanged.
package translate

object OnDeviceTranslator {
    fun translate(text: String): String = text
}
