/*
 * Each function returns a fixed drawable resource id, which callers pass wherever a drawable
 * resource is expected.
 */
package drawables

import app.cyrotra.android.R

/**
 * The drawables of the empty product list: the illustration when it can be reloaded (active) or
 * not (inactive), and the placeholder icon.
 */
object AppColors {
    fun activeIcon(): Int = R.drawable.ic_empty_active

    fun inactiveIcon(): Int = R.drawable.ic_empty_inactive

    fun placeholderIcon(): Int = R.drawable.ic_placeholder
}
