package androidx.compose.ui.platform

/**
 * The app's build configuration: c the environment (stage, live, test or dev), d set when the
 * preview launcher started the app with credentials, f the app URL and g the hash key of the environment.
 */
object k2_2 {
    @JvmField var c: String = "live"
    @JvmField var d: Boolean = false
    @JvmField var f: String = "https://app.platform.example/"
    @JvmField var g: String = "YOUR_LIVE_HASH_KEY"
}
