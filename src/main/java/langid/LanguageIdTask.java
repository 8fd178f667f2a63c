/*
 * A Callable that identifies the language of a text with a TextPredictor and reports the outcome
 * back to the LanguageIdentifierImpl. call reads the identifier's confidence threshold and records
 * a start time from SystemClock.elapsedRealtime. On success it wraps the returned tag in result
 * builders. It reports a success or unknown-error status, with the start time and the shouldLog
 * flag, before returning or rethrowing.
 */
package langid;

import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_language_id_common.zzhx;
import com.google.android.gms.internal.mlkit_language_id_common.zziv;
import com.google.android.gms.internal.mlkit_language_id_common.zziy;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

import errors.ProcessingException;

import java.util.concurrent.Callable;

public final class LanguageIdTask implements Callable {
    public final LanguageIdentifierImpl identifier;
    public final TextPredictor predictor;
    public final String text;
    public final boolean shouldLog;

    public LanguageIdTask(LanguageIdentifierImpl identifier, TextPredictor predictor, String str, boolean shouldLog) {
        this.identifier = identifier;
        this.predictor = predictor;
        this.text = str;
        this.shouldLog = shouldLog;
    }

    @Override
    public final Object call() throws ProcessingException {
        TextPredictor textPredictor = this.predictor;
        String text = this.text;
        boolean shouldLog = this.shouldLog;
        LanguageIdentifierImpl languageIdentifierImpl = this.identifier;
        Float configuredThreshold = languageIdentifierImpl.n.a;
        // Falls back to 0.5 when no confidence threshold is configured.
        float threshold = configuredThreshold == null ? 0.5f : configuredThreshold.floatValue();
        long startTime = SystemClock.elapsedRealtime();
        try {
            // Only the first 200 characters are used for identification.
            String languageTag = textPredictor.predictLanguage(text.substring(0, Math.min(text.length(), 200)), threshold);
            zziy resultBuilder = new zziy();
            zziv languageBuilder = new zziv();
            languageBuilder.zzb(languageTag);
            resultBuilder.zzb(languageBuilder.zzc());
            languageIdentifierImpl.b(startTime, zzhx.NO_ERROR, resultBuilder.zzc(), shouldLog);
            return languageTag;
        } catch (RuntimeException e) {
            languageIdentifierImpl.b(startTime, zzhx.UNKNOWN_ERROR, null, shouldLog);
            throw e;
        }
    }
}
