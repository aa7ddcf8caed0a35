/*
 * Settles a Deferred normally or exceptionally; a Deferred already settled keeps its first
 * outcome.
 */
package async;

public final class Completions {
    public static void resume(Object value, Deferred deferred) {
        deferred.complete(value);
    }

    public static void fail(Throwable th, Deferred deferred) {
        deferred.completeExceptionally(th);
    }
}
