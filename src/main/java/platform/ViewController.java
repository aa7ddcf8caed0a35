/*
 * Creates, moves, resizes and disposes platform views by id, routes touches to them, and sets
 * focus and direction. resize reports its result through a ResizeCallback, not a return value.
 */
package platform;

import callbacks.ResizeCallback;

/** The platform-view controller; the app hands it in. */
public interface ViewController {
    void clearFocus(int id);

    boolean isSurfaceControlEnabled();

    void createSurfaceControlView(CreationRequest request);

    void createHybridView(CreationRequest request);

    /** Gives the texture id, or -2 when the view fell back to hybrid mode. */
    long createTextureView(CreationRequest request);

    void synchronizeToNativeViewHierarchy(boolean yes);

    void setDirection(int id, int direction);

    void onTouch(TouchEvent touch);

    void offset(int id, double top, double left);

    /** Calls the callback once the view has its new size. */
    void resize(ResizeRequest request, ResizeCallback callback);

    void dispose(int id);
}
