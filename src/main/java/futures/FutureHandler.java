/*
 * Receives a future's result, or its failure as a Throwable.
 */
package futures;

public interface FutureHandler {
    void onVoidResult(Object result);

    void onFailure(Throwable th);
}
