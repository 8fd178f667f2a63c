/*
 * Static helpers that hash an object with an offset and a multiplier, and append a float or a
 * boolean plus a suffix char to a builder.
 */
package core;

public final class ObjectHashUtils {
    public static int combineHash(Object obj, int addend, int multiplier) {
        int sum = obj.hashCode() + addend;
        return sum * multiplier;
    }

    public static String appendFloat(StringBuilder sb, float value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendBoolean(StringBuilder sb, boolean value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
