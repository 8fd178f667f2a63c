/*
 * Returns the splash logo's drawable resource id.
 */
package utils

import app.cyrotra.android.R

object AppAssets {
    fun splashLogo(): Int = R.drawable.ic_splash_logo
}
