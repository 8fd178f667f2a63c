package app.cyrotra.android.network.models.userProfile

/**
 * The customer's addresses.
 */
data class UserProfileData(
    val billing: Billing? = null,
    val shipping: Shipping? = null
)
