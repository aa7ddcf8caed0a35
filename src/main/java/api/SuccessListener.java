/*
 * Receives the result of a platform call once it arrives, untyped.
 */
package api;

public interface SuccessListener {
    void onPlatformResult(Object result);
}
