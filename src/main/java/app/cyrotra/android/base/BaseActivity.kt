/*
 * Subclasses must implement both hooks, because callers that hold only a BaseActivity navigate
 * through them.
 */
package app.cyrotra.android.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activities: the launch screen opens the home screen and the pending dialog through these.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun showDefaultFragment()
    abstract fun showPendingDialog()
}
