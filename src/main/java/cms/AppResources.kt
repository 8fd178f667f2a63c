package cms

import android.content.Context
import log.LogService
import provider.ContextProvider

/**
 * The app resources component: the application context with its configuration and log services.
 */
class AppResources(
    val context: Context,
    val contextProvider: ContextProvider,
    val configService: ConfigService,
    val logService: LogService
)
