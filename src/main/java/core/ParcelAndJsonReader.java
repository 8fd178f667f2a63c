/*
 * Reads a FileEntry from a JSON object and implements an identity double transform and a scope
 * reset. Static helpers center a modifier vertically, read an IObjectWrapper from a Parcel, and
 * guard a parameter against null. parse walks the object's names once and fills a FileEntry
 * builder for the four known keys. It skips every other value, then builds the entry after
 * endObject.
 */
package core;

import android.os.Parcel;
import android.util.Base64;
import android.util.JsonReader;

import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.google.android.gms.dynamic.IObjectWrapper;

import encoding.JsonContext;

import java.io.IOException;

import json.JsonSupport;

import mapping.JsonAdapter;

import report.Charsets;
import report.FileEntry;

import state.Ref;

import support.Intrinsics;

public final class ParcelAndJsonReader implements JsonAdapter, JsonSupport.ObjectReader, io.sentry.r1_2 {
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        JsonContext jsonContext = JsonSupport.context;
        FileEntry.FileEntryBuilder fileEntryBuilder = new FileEntry.FileEntryBuilder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value in the
            // builder.
            String next = jsonReader.nextName();
            switch (next) {
                case "uuid":
                    // The decoded bytes become the uuid string through Charsets.DEFAULT.
                    byte[] decoded = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                    fileEntryBuilder.uuid = new String(decoded, Charsets.DEFAULT);
                    break;
                case "name":
                    String name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    fileEntryBuilder.name = name;
                    break;
                case "size":
                    // nextLong accepts a JSON number or a numeric string, and throws if the value
                    // does not fit a long.
                    fileEntryBuilder.size = jsonReader.nextLong();
                    break;
                case "baseAddress":
                    fileEntryBuilder.baseAddress = jsonReader.nextLong();
                    break;
                default:
                    // skipValue consumes a nested object or array whole, so an unknown key leaves
                    // the reader positioned at the next name.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return fileEntryBuilder.build();
    }

    @Override
    public final void d(io.sentry.q1_2 scope) {
        // Replaces the scope's reference while holding its lock.
        synchronized (scope.o) {
            if ((io.sentry.c_2) (scope.r = new Ref()).value != null) {
                Object unused = io.sentry.c_2.e;
            }
        }
    }

    @Override
    public final double transform(double d) {
        return d;
    }

    public static Modifier alignVertically(Modifier modifier) {
        return modifier.then(new VerticalAlignElement(Alignment.Companion.getCenterVertically()));
    }

    public static IObjectWrapper readObjectWrapper(Parcel obtain) {
        // The binder is read before recycle, because the parcel must not be used after it is
        // returned to the pool.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(obtain.readStrongBinder());
        obtain.recycle();
        return wrapper;
    }

    public static void requireNotNull(int i, String str) {
        // Zero means the value was missing. For example, i of 0 with str "name" throws "name must
        // not be null", while any nonzero i returns normally.
        if (i == 0) {
            NullPointerException nullPointerException = new NullPointerException(
                    str + " must not be null");
            Intrinsics.trimStackTrace(Intrinsics.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }
}
