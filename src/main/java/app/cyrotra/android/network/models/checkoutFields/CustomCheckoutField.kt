package app.cyrotra.android.network.models.checkoutFields

/**
 * An extra checkout field; userInput holds what the customer typed.
 */
data class CustomCheckoutField(
    var userInput: String? = null
)
