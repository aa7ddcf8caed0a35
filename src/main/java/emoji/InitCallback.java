/*
 * Called once the emoji registry has finished loading.
 */
package emoji;

public interface InitCallback {
    void onInitialized();
}
