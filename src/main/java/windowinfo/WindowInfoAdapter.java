/*
 * Reads the current window bounds from WindowManager each time update runs and hands them to the
 * callback as a four-item list. Callers assign callback directly; while it is null, update does no
 * work at all.
 */
package windowinfo;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.function.Consumer;

/** Hands the current window bounds to callback, when one is set. */
public class WindowInfoAdapter {
    public final Context context;
    public Consumer<Object> callback;

    public WindowInfoAdapter(Context context) {
        this.context = context;
    }

    /** Sends [left, top, right, bottom]. */
    public void update() {
        if (callback != null) {
            Rect bounds = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
            callback.accept(Arrays.asList(bounds.left, bounds.top, bounds.right, bounds.bottom));
        }
    }
}
