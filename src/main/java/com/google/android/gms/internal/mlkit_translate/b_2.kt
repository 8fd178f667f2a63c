package com.google.android.gms.internal.mlkit_translate

import android.content.Context

object b_2 {
    /**
     * Reads a string from the named preferences.
     */
    @JvmStatic
    fun f(context: Context, name: String, mode: Int, key: String, default: String): String? =
        context.getSharedPreferences(name, mode).getString(key, default)
}
