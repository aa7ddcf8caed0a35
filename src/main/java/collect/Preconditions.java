/*
 * Argument checks that throw at once. checkEntry rejects a null key before a null value and names
 * the entry in the message; checkNonNegative lets zero through and returns its value for inline
 * use.
 */
package collect;

public final class Preconditions {
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int checkNonNegative(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
