/*
 * Passes reads and writes of content sensitivity straight to the held View, which must be
 * non-null.
 */
package sensitive;

import android.view.View;

public class ContentSensitivity {
    public View view;

    public ContentSensitivity(View view) {
        this.view = view;
    }

    public int getContentSensitivity() {
        return view.getContentSensitivity();
    }

    public void setContentSensitivity(int sensitivity) {
        view.setContentSensitivity(sensitivity);
    }
}
