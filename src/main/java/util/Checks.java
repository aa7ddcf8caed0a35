/*
 * Returns its argument unchanged, or throws NullPointerException with the message when it is null.
 */
package util;

public final class Checks {
    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
