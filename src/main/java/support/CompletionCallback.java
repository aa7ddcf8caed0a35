/*
 * One-method callback that receives an int status through onComplete.
 */
package support;

public interface CompletionCallback {
    void onComplete(int status);
}
