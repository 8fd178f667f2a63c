/*
 * Holds rendered text and a `protected` flag, backticked because `protected` is a Kotlin keyword.
 */
package app.cyrotra.android.network.models.commonModel

data class Content(
    val `protected`: Boolean,
    val rendered: String
)
