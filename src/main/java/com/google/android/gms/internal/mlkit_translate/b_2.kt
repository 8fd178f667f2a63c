package com.google.android.gms.internal.mlkit_translate

import android.content.Context
import androidx.compose.runtime.Composer

object b_2 {
    /**
     * Reads a string from the named preferences.
     */
    @JvmStatic
    fun f(context: Context, name: String, mode: Int, key: String, default: String): String? =
        context.getSharedPreferences(name, mode).getString(key, default)

    /**
     * Applies a layout's modifier materializer, then opens the group of the layout's content.
     */
    @JvmStatic
    fun i(changed: Int, materializer: Function3<Any?, Composer, Int, Unit>, updater: Any?, composer: Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
