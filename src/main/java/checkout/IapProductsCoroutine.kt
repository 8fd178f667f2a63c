/*
 * Reports false to the callback on invocation without ever suspending.
 */
package checkout

internal class IapProductsCoroutine(private val callback: (Boolean) -> Unit) {
    suspend operator fun invoke() {
        callback(false)
    }
}
