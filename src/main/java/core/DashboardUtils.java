/*
 * Static helpers for concatenating three strings, reading a dashboard item's section button
 * colors, guarding a parameter against null, and naming 1-based int codes; each name mapper
 * returns the string "null" for any code it does not list.
 */
package core;

import app.cyrotra.android.network.models.asyncDashboard.DashboardDataItem;

import java.util.ArrayList;

import support.Intrinsics;

public final class DashboardUtils {
    public static String concatenate(String first, String second, String third) {
        return first + second + third;
    }

    public static ArrayList sectionButtonColors(DashboardDataItem dashboardDataItem) {
        return dashboardDataItem.getStyle().getSection_button_color_object().getApp_data().getColors();
    }

    /**
     * Treats i as a presence flag. Any nonzero value returns at once. Zero throws a
     * NullPointerException whose message Intrinsics builds from str, and its stack trace is
     * trimmed before the throw.
     */
    public static void checkParameterNotNull(int i, String str) {
        if (i != 0) {
            return;
        }
        NullPointerException nullPointerException = new NullPointerException(Intrinsics.nullParameterMessage(str));
        Intrinsics.trimStackTrace(Intrinsics.class.getName(), nullPointerException);
        throw nullPointerException;
    }

    public static String sizeModeToString(int i) {
        if (i != 1) {
            return i != 2 ? "null" : "Expand";
        }
        return "Wrap";
    }

    public static String varianceToString(int i) {
        if (i != 1) {
            return i != 2 ? i != 3 ? "null" : "OUT" : "IN";
        }
        return "INVARIANT";
    }

    public static String resultToString(int i) {
        // For example, 3 gives TRANSIENT_ERROR, while 0 or 5 give "null".
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "INVALID_PAYLOAD" : "FATAL_ERROR" : "TRANSIENT_ERROR" : "OK";
    }
}
