package app.cyrotra.android.network.models.notifications

/**
 * The item a push notification opens.
 */
data class NotificationHandler(
    var item_title: String = "",
    var item_id: String = "",
    var slug: String = "",
    var item_type: String = "",
    var web_view_url: String = "",
    var post_type: String = "",
    var rest_base: String = ""
)
