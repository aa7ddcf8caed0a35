/*
 * Reports a container's free space, its children and each child's side insets.
 */
package layout;

import android.view.View;

public interface BoundsCallback {
    int getRemainingSpace();

    int computeLeftInset(View view);

    int computeRightInset(View view);

    View getChildAtIndex(int i);

    int getChildCount();
}
