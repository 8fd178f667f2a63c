/*
 * The flags and the handler live only in memory and reset when the process restarts; only the
 * credentials are persisted.
 */
package store

import android.content.Context
import app.cyrotra.android.network.models.notifications.NotificationHandler

/**
 * What the app keeps between screens: the preview credentials (in the app's preferences) and the
 * notification that opened the app.
 */
object AppStore {
    var notification: Boolean = false
    var notificationHandler: NotificationHandler? = null
    var isMultisite: Boolean = false

    fun saveCredentials(context: Context, clientId: String, clientSecret: String, token: String) {
        // apply() returns at once and writes in the background, and all three keys go to
        // CMS_SHARED_PREFERENCES in one commit.
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("client_id", clientId)
            .putString("client_secret", clientSecret)
            .putString("token", token)
            .apply()
    }
}
