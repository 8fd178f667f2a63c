/*
 * Checks ParcelAndJsonReader's three roles: parsing a file entry from JSON, replacing a scope's
 * reference, and reading a wrapped object from a Parcel.
 */
package core

import android.os.Parcel
import android.util.Base64
import android.util.JsonReader
import com.google.android.gms.dynamic.ObjectWrapper
import io.sentry.q1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import report.FileEntry
import state.Ref
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class ParcelAndJsonReaderTest {

    @Test
    fun parsesAFileEntry() {
        // The JSON carries the uuid Base64-encoded; parse decodes it back and skips the unknown
        // "extra" object.
        val uuid = Base64.encodeToString("0f3a-41b2".toByteArray(), Base64.NO_WRAP)
        val json = """{"uuid":"$uuid","extra":{"a":[1,2]},"name":"libapp.so","size":4096,"baseAddress":1234567890123}"""
        assertEquals(FileEntry("0f3a-41b2", "libapp.so", 4096, 1234567890123), ParcelAndJsonReader().parse(JsonReader(StringReader(json))))
    }

    @Test
    fun scopeCallbackReplacesTheReference() {
        val old = Ref().apply { value = "trace" }
        val scope = q1_2().apply { r = old }
        // d puts a fresh Ref with a null value in place of the old one.
        ParcelAndJsonReader().d(scope)
        assertNotSame(old, scope.r)
        assertNull(scope.r!!.value)
    }

    @Test
    fun readsAnObjectWrapperFromAParcel() {
        val parcel = Parcel.obtain()
        parcel.writeStrongBinder(ObjectWrapper.wrap("payload").asBinder())
        // Rewinding to position 0 makes the read start at the binder just written.
        parcel.setDataPosition(0)
        assertSame("payload", ObjectWrapper.unwrap(ParcelAndJsonReader.readObjectWrapper(parcel)))
    }
}
