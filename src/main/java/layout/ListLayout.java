/*
 * Records its laid-out width as r - l (l 0, r 1080 gives 1080); children are not positioned here.
 */
package layout;

import android.content.Context;
import android.view.ViewGroup;

/** A list container; width is kept at its laid-out width. */
public class ListLayout extends ViewGroup {
    public int width;

    public ListLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        width = r - l;
    }
}
