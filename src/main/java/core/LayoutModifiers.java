/*
 * Compose helpers that chain a horizontal-alignment element onto a modifier, format two ints
 * between strings, update a composer key before applying slot content, and null-check three named
 * string values.
 */
package core;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import node.UiNodeOps.Setters.SlotContent;

import runtime.Composer;

import support.Intrinsics;

public final class LayoutModifiers {
    public static Modifier alignHorizontally(Alignment.Horizontal horizontalAlignment, Modifier modifier) {
        return modifier.then(new HorizontalAlignElement(horizontalAlignment));
    }

    /**
     * For example, a prefix of "a=", 3, a separator of ", b=" and 4 yield "a=3, b=4".
     */
    public static String joinWithNumbers(String prefix, int first, String separator, int second) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        return sb.toString();
    }

    public static void updateAndApply(int key, Composer composer, int slotKey, SlotContent slotContent) {
        composer.updateKey(key);
        composer.apply(slotKey, slotContent);
    }

    /**
     * Each value is checked together with the name that follows it in the argument list.
     */
    public static void checkParameters(String value1, String name1, String value2, String name2, String value3, String name3) {
        Intrinsics.checkNotNull(value1, name1);
        Intrinsics.checkNotNull(value2, name2);
        Intrinsics.checkNotNull(value3, name3);
    }
}
