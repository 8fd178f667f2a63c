/*
 * Static helpers for hashing a string with an offset and a factor, appending four values to a
 * StringBuilder in order, and naming int codes: an opcode table from 1 to 6, an orientation pair
 * and a three-value status.
 */
package core;

public final class HashUtils {
    /**
     * Adds addend to the string's hash before multiplying, so a hash of 10 with addend 1 and
     * result 31 gives 341. Int overflow wraps silently.
     */
    public static int combineHash(String text, int addend, int result) {
        return (text.hashCode() + addend) * result;
    }

    public static void appendParts(StringBuilder stringBuilder, String first, String second, int number, String third) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(number);
        stringBuilder.append(third);
    }

    /**
     * Gives the same names as opcodeToString, but any code outside 1 to 6 throws a
     * NullPointerException instead of returning "null".
     */
    public static String opcodeName(int descriptor) {
        switch (descriptor) {
            case 1:
                return "CONTINUOUS";
            case 2:
                return "TEXT";
            case 3:
                return "BINARY";
            case 4:
                return "PING";
            case 5:
                return "PONG";
            case 6:
                return "CLOSING";
            default:
                throw null;
        }
    }

    public static String orientationToString(int descriptor) {
        return descriptor != 1 ? descriptor != 2 ? "null" : "Vertical" : "Horizontal";
    }

    public static String statusToString(int descriptor) {
        return descriptor != 1 ? descriptor != 2 ? descriptor != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG" : "OK";
    }

    public static String opcodeToString(int descriptor) {
        return descriptor != 1 ? descriptor != 2 ? descriptor != 3 ? descriptor != 4 ? descriptor != 5 ? descriptor != 6 ? "null" : "CLOSING" : "PONG" : "PING" : "BINARY" : "TEXT" : "CONTINUOUS";
    }
}
