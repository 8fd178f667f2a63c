/*
 * Serves as the app's entry screen: it picks the backend environment from launch extras or the
 * build setting, starts Sentry, runs a chain of root checks, and then either shows a blocking
 * bottom sheet or loads LaunchFragment into the container. Launch extras that carry notification
 * fields are copied into AppStore so later screens can open the matching item. A Compose splash
 * can show a logo or a slowly filling progress ring. Window setup draws edge to edge and is
 * reapplied on every resume, and showDefaultFragment later swaps in DefaultFragment unless the app
 * is in preview mode.
 */
package app.cyrotra.android.ui.activities

import android.content.pm.PackageManager
import android.graphics.Color.parseColor
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.cyrotra.android.R
import app.cyrotra.android.base.BaseActivity
import app.cyrotra.android.network.models.notifications.NotificationHandler
import bottomsheet.BottomSheetData
import bottomsheet.InfoBottomSheet
import config.ApiUrls
import config.BuildSettings
import dialogs.LoadingDialog
import fragments.DefaultFragment
import fragments.LaunchFragment
import io.sentry.Sentry
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import kotlinx.coroutines.delay
import logging.AppLogger
import store.AppStore
import app.theme.ThemeManager
import utils.AppAssets
import utils.AppFonts
import theme.ThemeConfig
import util.SystemProperties
import utils.TextTranslator
import java.io.File

class MainActivity : BaseActivity() {

    /**
     * Bound in onCreate from the inflated layout; like the other lateinit views, reading it before
     * setContentView throws.
     */
    lateinit var imagesGroup : Group
    /**
     * Root layout that applyFullScreenLayout pads by the bottom system-bar inset, so it must be
     * bound before that method runs.
     */
    lateinit var clParent : ConstraintLayout
    /**
     * Only ever cleared here, by showPendingDialog; nothing in this class assigns it a dialog.
     */
    var fragmentHolder: LoadingDialog?= null
    lateinit var splashView: ComposeView
    /**
     * Read afresh on each access, so turning on preview mode in onCreate before the root check
     * skips every check for that launch.
     */
    val rootCheckEnabled get() = !BuildSettings.isPreview

    companion object {

        /**
         * Exposed as a static so Java callers can reach it without the companion. It rewrites the
         * shared ApiUrls and BuildSettings values, so it must run before any request builds a URL
         * from them.
         */
        @JvmStatic
        fun setEnvironment(Environment: String) {

            // Only "stage", "live", "test" and "dev" are matched; any other string leaves every
            // URL and key unchanged.
            when (Environment) {
                "stage" -> {
                    ApiUrls.wordpress_domain = "https://stage.wordpress.api.platform.example"
                    ApiUrls.wordpress_v2_domain = "https://stage.v2.wordpress.api.platform.example"
                    ApiUrls.post_api_domain = "https://stage.wordpress.api.platform.example"
                    ApiUrls.post_api_v2_domain = "https://stage.v2.wordpress.api.platform.example/api"
                    ApiUrls.admin_api_domain = "https://stage.admin.platform.example/api/"
                    BuildSettings.appUrl = "https://stage.app.platform.example/"
                    BuildSettings.hashKey = "YOUR_HASH_KEY"

                }
                "live" -> {
                    ApiUrls.wordpress_domain = "https://wordpress.api.platform.example"
                    ApiUrls.wordpress_v2_domain = "https://v2.wordpress.api.platform.example"
                    ApiUrls.post_api_domain = "https://wordpress.api.platform.example"
                    ApiUrls.post_api_v2_domain = "https://v2.wordpress.api.platform.example/api"
                    ApiUrls.admin_api_domain = "https://admin.platform.example/api/"
                    BuildSettings.appUrl = "https://app.platform.example/"
                    BuildSettings.hashKey = "YOUR_LIVE_HASH_KEY"

                }
                "test" -> {
                    ApiUrls.wordpress_domain = "https://test.wordpress.api.platform.example"
                    ApiUrls.wordpress_v2_domain = "https://test.v2.wordpress.api.platform.example"
                    ApiUrls.post_api_domain = "https://test.wordpress.api.platform.example"
                    ApiUrls.post_api_v2_domain = "https://test.v2.wordpress.api.platform.example/api"
                    ApiUrls.admin_api_domain = "https://test.admin.platform.example/api/"
                    BuildSettings.appUrl = "https://test.app.platform.example/"
                    BuildSettings.hashKey = "YOUR_HASH_KEY"

                }
                "dev" -> {
                    ApiUrls.wordpress_domain = "https://dev.wordpress.api.platform.example"
                    ApiUrls.wordpress_v2_domain = "https://dev.v2.wordpress.api.platform.example"
                    ApiUrls.post_api_domain = "https://dev.wordpress.api.platform.example"
                    ApiUrls.post_api_v2_domain = "https://dev.v2.wordpress.api.platform.example/api"
                    ApiUrls.admin_api_domain = "https://dev.admin.platform.example/api/"
                    BuildSettings.appUrl = "https://dev.app.platform.example/"
                    BuildSettings.hashKey = "YOUR_HASH_KEY"

                }
                else -> {

                }
            }

        }
    }

    /**
     * Splash content: either the logo, or a circular progress indicator that
     * slowly fills up, with a "Powered by" line at the bottom.
     */
    @Composable
    fun SplashContent(showLogo: Boolean = false) {
        // Both progress and loadingFinished are remembered, so they survive recomposition while
        // this composable stays in the tree.
        var progress by remember { mutableStateOf(0f) }
        val totalSteps = 100
        val maxProgress = 0.9f
        // Each step waits 45000 / 100 = 450 ms, so the full loop takes about 45 seconds.
        val stepDelay = 45000L / totalSteps
        var loadingFinished by remember { mutableStateOf(false) }
        val poweredByStyle = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily
        )

        // Advances the progress in even steps up to maxProgress
        LaunchedEffect(Unit) {
            var step = 0
            // The ring stops at maxProgress and never reaches full. For example, step 10 gives 0.9
            // × 10 / 100 = 0.09, and step 100 gives 0.9.
            while (!loadingFinished && step < totalSteps) {
                delay(stepDelay)
                step++
                progress = maxProgress * step / totalSteps
            }
            // Ends the loop for good: with loadingFinished true, the while condition fails at once
            // on any later check.
            loadingFinished = true
        }

        // Smooths each 450 ms jump over 100 ms, so the ring moves instead of stepping.
        val animatedProgress by animateFloatAsState(
            targetValue = progress,
            animationSpec = tween(durationMillis = 100, easing = FastOutLinearInEasing)
        )

        val trackColor: String
        val backgroundColor: String
        val circleColor: String
        val progressColor: String
        val textColor: String
        // A dark palette is used only when the current theme is DARK; every other mode falls
        // through to the light palette.
        if (ThemeManager.currentTheme == ThemeConfig.ThemeMode.DARK) {
            trackColor = "#808080"
            backgroundColor = "#1E1E1E"
            circleColor = "#000000"
            textColor = "#808080"
            progressColor = "#CFCFCF"
        } else {
            backgroundColor = "#FFFFFF"
            circleColor = "#F9F9F9"
            trackColor = "#DEDEDE"
            progressColor = "#6F6F6F"
            textColor = "#B0B0B0"
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(parseColor(backgroundColor)))
                .padding(horizontal = 0.dp, vertical = 40.dp)
        ) {
            // With the logo shown, the progress ring and its download icon are not composed, so
            // the LaunchedEffect timer still runs but nothing draws its value.
            if (showLogo) {
                Image(
                    painter = painterResource(AppAssets.splashLogo()),
                    contentDescription = "",
                    modifier = Modifier
                        .size(160.dp)
                        .align(Alignment.Center)
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(160.dp)
                        .clip(CircleShape)
                        .background(Color(parseColor(circleColor)))
                        .align(Alignment.Center)
                ) {
                    // Uses the lambda form of progress, which reads the animated value when
                    // drawing rather than during composition.
                    CircularProgressIndicator(
                        progress = { animatedProgress },
                        modifier = Modifier
                            .size(80.dp)
                            .align(Alignment.Center),
                        color = Color(parseColor(progressColor)),
                        trackColor = Color(parseColor(trackColor))
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_language_download),
                        contentDescription = "",
                        modifier = Modifier
                            .size(30.dp)
                            .align(Alignment.Center),
                        colorFilter = ColorFilter.tint(Color(parseColor(progressColor)))
                    )
                }
            }
            // Stays pinned to the bottom of the outer Box in both modes, 23 dp above its bottom
            // padding.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 23.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_ml_kit),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .align(Alignment.CenterHorizontally)
                )
                Text(
                    text = "Powered by Google Machine Learning",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 5.dp),
                    color = Color(parseColor(textColor)),
                    style = poweredByStyle
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An exception anywhere in this parsing is swallowed, and the environment keeps whatever
        // BuildSettings already held.
        try {
            if (intent != null) {
                if (intent.extras != null) {
                    // The presence of this key alone selects the external-credentials path. If the
                    // key is there but the ID or secret is null or empty, nothing is saved and
                    // setEnvironment is not called at all.
                    if (intent.extras!!.containsKey("AmsClientID")) {
                        val clientId = intent.getStringExtra("AmsClientID")
                        val clientSecret = intent.getStringExtra("AmsClientSecret")
                        // The non-null assertion throws when the environment extra is absent. The
                        // catch below then skips saving the credentials and switching the
                        // environment.
                        val Environment = intent.getStringExtra("AMSEnvironment")!!

                        if (!clientId.isNullOrEmpty() && !clientSecret.isNullOrEmpty()) {
                            AppStore.saveCredentials(this, clientId, clientSecret, "")
                            BuildSettings.environment = Environment
                            // Marks the session as preview. This turns off the root check further
                            // down and stops showDefaultFragment from replacing the container.
                            BuildSettings.isPreview = true
                            setEnvironment(Environment)

                        }
                    } else {
                        setEnvironment(BuildSettings.environment)
                    }
                } else {
                    setEnvironment(BuildSettings.environment)
                }
            }
        } catch (ex: Exception) {

        }

        // Maps the environment to the Sentry environment name. Only "live" changes, becoming
        // "production"; any unknown value is passed through as is.
        var buildtype = BuildSettings.environment
        when( BuildSettings.environment){
            "dev" ->{
                buildtype = "dev"
            }
            "live"->{
                buildtype = "production"
            }
            "test"->{
                buildtype = "test"
            }
            "stage"->{
                buildtype = "stage"
            }
        }
        // Runs after the environment is resolved above, so events carry the right environment name
        // from the start.
        SentryAndroid.init(this, AndroidLogger()) { options ->
            options.environment = buildtype
        }
        Sentry.configureScope { scope ->
            scope.setTag("platform", "android")
        }
        Sentry.configureScope { scope ->
            scope.setTag("source", "main_activity")
        }
        // The splash-screen theme and installSplashScreen are applied only on API 31 (S) and
        // above, and before setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setTheme(R.style.Theme_App_Starting)
            installSplashScreen()
        }
        setContentView(R.layout.activity_main)

        imagesGroup = findViewById(R.id.images_group)
        clParent = findViewById(R.id.cl_parent)
        splashView = findViewById(R.id.cv_splash)
        val progressBar = findViewById<RelativeLayout>(R.id.progress_bar)
        // Called only after clParent is bound, because the inset listener inside attaches to it.
        this.applyFullScreenLayout()
        // Each check runs only if every earlier one found nothing, so the cheap file checks come
        // first and the su process is started last but one.
        val isDeviceRooted = when {

            rootCheckEnabled -> {
                val paths = arrayOf(
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/system/app/Superuser.apk",
                    "/data/local/bin/su",
                    "/data/local/xbin/su"
                )

                // Check common root paths
                if (paths.any { File(it).exists() }) true
                else {
                    // Check known root-related packages
                    val packages = listOf("eu.chainfire.supersu", "com.topjohnwu.magisk")
                    // getApplicationInfo throws NameNotFoundException for a package that isn't
                    // installed; that exception is the "not found" signal here.
                    val packageFound = packages.any { pkg ->
                        try {
                            AppLogger.log("Base Library", "-----------trying to find package name: $pkg --------------------")
                            packageManager.getApplicationInfo(pkg, 0)
                            true
                        } catch (e: PackageManager.NameNotFoundException) {
                            AppLogger.log("Base Library", "-----------unable to find package name: $pkg --------------------")
                            false
                        }
                    }

                    if (packageFound) true else {
                        // Check for dangerous root permissions
                        val dangerousPermissions = listOf(
                            "android.permission.ACCESS_SUPERUSER",
                            "android.permission.MOUNT_UNMOUNT_FILESYSTEMS"
                        )
                        // Checks whether this app itself holds either permission, not whether any
                        // other app does.
                        val permissionFound = dangerousPermissions.any {
                            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                        }

                        if (permissionFound) true else {
                            // Attempt to run su command; its input is closed so that a su shell ends
                            val suCommandResult = try {
                                // Any successful start of su counts as rooted; the exit code from
                                // waitFor is not looked at. Closing the input lets a su shell that
                                // did open end, so waitFor returns.
                                Runtime.getRuntime().exec("su").apply { outputStream.close() }.waitFor()
                                true
                            } catch (e: Exception) {
                                // Any failure to start the process, such as a missing binary,
                                // counts as not rooted.
                                false
                            }

                            if (suCommandResult) true else {
                                // Check fallback su file paths
                                val legacyPaths = listOf(
                                    "/system/app/Superuser.apk",
                                    "/data/data/com.superuser",
                                    "/data/local/bin/su"
                                )
                                if (legacyPaths.any { File(it).exists() }) true else {
                                    // Magisk detection
                                    val magiskPaths = listOf(
                                        "/system/xbin/magisk",
                                        "/data/adb/magisk",
                                        "/sbin/.magisk/", // magisk core path
                                        "/data/adb/modules/" // magisk modules path
                                    )
                                    // A non-empty value for the named system property counts as a
                                    // hit, even when no file path matched.
                                    if (magiskPaths.any { File(it).exists() } || SystemProperties.get("ro.magisk.version").isNotEmpty()) {
                                        true
                                    } else {
                                        // Xposed installed?
                                        val xposedPaths = listOf(
                                            "/data/data/de.robv.android.xposed.installer/",
                                            "/system/framework/XposedBridge.jar",
                                            "/system/xposed/"
                                        )
                                        if (xposedPaths.any { File(it).exists() } || SystemProperties.get("ro.xposed.version.sdk").isNotEmpty()
                                        ) {
                                            true
                                        } else {
                                            // Modified system?
                                            val buildTags = SystemProperties.get("ro.build.tags")
                                            val debuggable = SystemProperties.get("ro.debuggable")
                                            val secure = SystemProperties.get("ro.secure")
                                            // Any one of these flags is enough: a build tag that
                                            // contains test-keys, ro.debuggable equal to "1", or
                                            // ro.secure equal to "0".
                                            val modifiedSystem =
                                                buildTags.contains("test-keys") || debuggable == "1" || secure == "0"

                                            modifiedSystem
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> false
        }
        // A rooted device gets the blocking sheet and never gets LaunchFragment, so the app cannot
        // move past this screen.
        if (isDeviceRooted) {
            var restrictpopupTitle = getString(R.string.rooted_device_found)
            // Each label starts as the resource string and is replaced when the translation
            // callback runs.
            TextTranslator.translate(getString(R.string.rooted_device_found)) { restrictpopupTitle = it }

            var restrictpopuplbl = getString(R.string.closeapp)
            TextTranslator.translate(getString(R.string.closeapp)) { restrictpopuplbl = it }

            var restrictpopupSubtitle = getString(R.string.rooted_device_popup_title)
            TextTranslator.translate(getString(R.string.rooted_device_popup_title)) { restrictpopupSubtitle = it }

            val bottomSheet = InfoBottomSheet()
            val bundle = Bundle()
            // The "root" argument tells InfoBottomSheet which variant to show.
            bundle.putString("bottom_sheet", "root")

            bottomSheet.arguments = bundle
            val dataInfoHashMap = BottomSheetData()
            // The subtitle string goes into title and the title string into message, so the
            // popup_title resource is the one shown as the heading.
            dataInfoHashMap.title = restrictpopupSubtitle
            dataInfoHashMap.message = restrictpopupTitle
            dataInfoHashMap.buttonText = restrictpopuplbl
            // Not cancelable, and onAction below does nothing, so the sheet cannot be dismissed by
            // the user.
            dataInfoHashMap.cancelable = false

            bottomSheet.data = dataInfoHashMap
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)

            bottomSheet.onAction = { }

        } else if (savedInstanceState == null) {
            val fragmentManager: FragmentManager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.container, LaunchFragment(), null)
            fragmentTransaction.commit()
        }
        val bundle = intent.extras

        // Reads the extras again, so a credentials launch is also checked for notification fields.
        if (bundle != null) {
            val map = NotificationHandler()
            // Missing fields become empty strings, so the handler never holds a null field.
            map.item_title = bundle.getString("item_title").orEmpty()
            map.item_id = bundle.getString("item_id").orEmpty()
            map.slug = bundle.getString("slug").orEmpty()
            map.item_type = bundle.getString("item_type").orEmpty()
            map.web_view_url = bundle.getString("web_view_url").orEmpty()
            map.post_type = bundle.getString("post_type").orEmpty()
            map.rest_base = bundle.getString("rest_base").orEmpty()

            // Any single key, even with an empty value, is enough to mark a pending notification.
            // A bundle with none of these keys leaves AppStore.notification as it was.
            if (bundle.containsKey("item_title") or bundle.containsKey("item_id") or bundle.containsKey("slug") or bundle.containsKey("item_type") or bundle.containsKey("web_view_url") or bundle.containsKey("post_type") or bundle.containsKey("rest_base")) {
                AppStore.notification = true
                AppStore.notificationHandler = map
            }

        } else {
            // With no extras, a multisite session keeps its existing notification flag, while any
            // other session clears it.
            if (AppStore.isMultisite) {
                // do not do anything
                AppLogger.log("IsFromMultiSite", "do not do anything------------>")
            } else {
                AppStore.notification = false

            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on resume because the system UI flags can be reset while the activity is in
        // the background.
        this.applyFullScreenLayout()
    }

    override fun showDefaultFragment() {
        // Skipped in preview mode, and when the fragment manager is already destroyed, since
        // starting a transaction then would fail.
        if (!supportFragmentManager.isDestroyed && !BuildSettings.isPreview) {
            val fragmentManager: FragmentManager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, DefaultFragment())
            // commitNow runs the replace synchronously, so DefaultFragment is attached when this
            // method returns. It cannot be used with the back stack.
            fragmentTransaction.commitNow()
        }
    }

    override fun showPendingDialog() {
        if (fragmentHolder != null) {
            // The null check runs on the calling thread, but the clearing is posted to the UI
            // thread, so fragmentHolder may still be set right after this returns.
            runOnUiThread { fragmentHolder = null }
        }
    }

    fun applyFullScreenLayout() {

            // ORs the new flags into the existing ones, so flags set elsewhere are kept. The
            // light-status-bar flag asks for dark status icons.
            window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

            window.statusBarColor = android.graphics.Color.TRANSPARENT

        // With decor fitting turned off, content draws behind the system bars, and insets must be
        // handled by hand below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

            val visibleDisplayFrame = Rect()
            this@MainActivity.window.decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
            // Pads only the bottom of clParent by the system-bar height, for example 48 px on a 48
            // px navigation bar. The top stays under the transparent status bar. The insets are
            // returned unconsumed so child views still get them.
            ViewCompat.setOnApplyWindowInsetsListener(clParent) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(0, 0, 0, systemBars.bottom)
                insets
            }

    }

}
