/*
 * Receives the failure of an asynchronous platform call as a Throwable.
 */
package api;

public interface CompletionListener {
    void onFailure(Throwable th);
}
