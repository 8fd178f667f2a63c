// Stand-in for ML Kit's language-id result types, which no registry here serves: the error code of one
// identification, and the builders of the language and of the result it is reported with.
package com.google.android.gms.internal.mlkit_language_id_common

enum class zzhx { NO_ERROR, UNKNOWN_ERROR }

/**
 * One identified language tag.
 */
data class zzix(val language: String?)

class zziv {
    private var language: String? = null

    fun zzb(language: String?) = apply { this.language = language }

    fun zzc() = zzix(language)
}

/**
 * The result of one identification.
 */
data class zzja(val language: zzix?)

class zziy {
    private var language: zzix? = null

    fun zzb(language: zzix?) = apply { this.language = language }

    fun zzc() = zzja(language)
}
