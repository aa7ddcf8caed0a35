/*
 * Builds before + value + after; concat(4, "a", "b") gives "a4b".
 */
package common;

public final class Strings {
    public static String concat(int value, String before, String after) {
        return before + value + after;
    }
}
