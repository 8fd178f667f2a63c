/*
 * Helpers over a five-value layout state code. Codes 1 to 5 are named Measuring,
 * LookaheadMeasuring, LayingOut, LookaheadLayingOut and Idle, as layoutStateToString shows. The
 * class also formats ints with StringBuilder and runs a measure step that closes two composer
 * groups.
 */
package core;

import composable.LayoutMeasurer;

import runtime.Composer;
import runtime.LayoutScope;

public final class LayoutStateUtils {
    /**
     * Codes 1 to 3 give false, and 4 or 5 give true. Any other code throws a NullPointerException.
     */
    public static boolean isLateState(int i) {
        if (i == 1 || i == 2 || i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        if (i == 5) {
            return true;
        }
        throw null;
    }

    /**
     * Converts the 1-based code to a 0-based long, so 3 gives 2. Out-of-range codes throw, as in
     * isLateState.
     */
    public static long ordinalOf(int i) {
        if (i == 1) {
            return 0L;
        }
        if (i == 2) {
            return 1L;
        }
        if (i == 3) {
            return 2L;
        }
        if (i == 4) {
            return 3L;
        }
        if (i == 5) {
            return 4L;
        }
        throw null;
    }

    public static String appendInt(StringBuilder sb, int i, char suffix) {
        sb.append(i);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder builderWith(String prefix, int i, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(i);
        sb.append(suffix);
        return sb;
    }

    /**
     * The measure call receives i as its last argument. Both groups are finished only after it
     * returns, and neither is finished if it throws.
     */
    public static void measureAndFinish(int i, LayoutMeasurer layoutMeasurer, LayoutScope layoutScope, Composer composer, int first, int second) {
        layoutMeasurer.measure(layoutScope, composer, i);
        composer.finishGroup(first);
        composer.finishGroup(second);
    }

    public static String layoutStateToString(int i) {
        if (i == 1) {
            return "Measuring";
        }
        if (i == 2) {
            return "LookaheadMeasuring";
        }
        if (i == 3) {
            return "LayingOut";
        }
        if (i == 4) {
            return "LookaheadLayingOut";
        }
        if (i == 5) {
            return "Idle";
        }
        return "null";
    }
}
