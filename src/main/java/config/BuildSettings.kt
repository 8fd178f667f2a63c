/*
 * Global, mutable build flags that default to the live environment; @JvmField makes each a plain
 * static field for Java callers.
 */
package config

/**
 * The app's build configuration: the environment (stage, live, test or dev), whether the preview
 * launcher started the app with credentials, the app URL and the hash key of the environment.
 */
object BuildSettings {
    @JvmField var environment: String = "live"
    @JvmField var isPreview: Boolean = false
    @JvmField var appUrl: String = "https://app.platform.example/"
    @JvmField var hashKey: String = "YOUR_LIVE_HASH_KEY"
}
