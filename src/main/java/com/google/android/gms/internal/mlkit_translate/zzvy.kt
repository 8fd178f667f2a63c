package com.google.android.gms.internal.mlkit_translate

object zzvy {
    /**
     * Not-null check that hands its argument back.
     */
    @JvmStatic
    fun <T> zze(value: T?): T = requireNotNull(value)
}
