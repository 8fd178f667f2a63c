/*
 * Logs each received flag under the "ValueOfIsIAP" tag, then passes it unchanged to the wrapped
 * callback.
 */
package app.postlist

import logging.AppLogger

class IapStatusForwarder(
    callback: IapCheckCallback,
) : Function1<Boolean, Unit> {
    val callback: Function1<Boolean, Unit> = callback

    override fun invoke(isIAP: Boolean) {
        AppLogger.log("ValueOfIsIAP", isIAP.toString())
        callback.invoke(isIAP)
    }
}
