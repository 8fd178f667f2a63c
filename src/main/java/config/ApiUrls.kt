/*
 * Every getter passes its stored domain through served on each read, so the server setting also
 * covers domains assigned earlier.
 */
package config

/**
 * The API domains. MainActivity.setEnvironment sets them for the stage, live, test and dev servers.
 * The setting "shop.server" (a system property such as http://127.0.0.1:8090) points every domain
 * at that server instead, keeping each domain's path.
 */
object ApiUrls {
    private val host = Regex("^https?://[^/]+")

    /**
     * The regex swaps only the scheme and host. A setting ending in a slash loses that slash, and
     * the v2 post domain keeps its /api path behind the new host. Unset, the URL is returned as
     * stored.
     */
    private fun served(url: String): String =
        System.getProperty("shop.server")?.let { url.replace(host, it.trimEnd('/')) } ?: url

    var wordpress_domain = "https://wordpress.api.platform.example"
        get() = served(field)
    var wordpress_v2_domain = "https://v2.wordpress.api.platform.example"
        get() = served(field)
    var post_api_domain = "https://wordpress.api.platform.example"
        get() = served(field)
    var post_api_v2_domain = "https://v2.wordpress.api.platform.example/api"
        get() = served(field)
    var admin_api_domain = "https://admin.platform.example/api/"
        get() = served(field)
}
