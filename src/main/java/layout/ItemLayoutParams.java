/*
 * Layout params whose decorInsets Rect starts at zero and is updated in place, one per params
 * object.
 */
package layout;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Margins plus the insets that item decorations add around a child. */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
