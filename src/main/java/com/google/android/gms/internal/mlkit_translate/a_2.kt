package com.google.android.gms.internal.mlkit_translate

object a_2 {
    /**
     * Joins two strings.
     */
    @JvmStatic
    fun d(first: String?, second: String?): String = first + second
}
