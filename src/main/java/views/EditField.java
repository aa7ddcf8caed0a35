/*
 * EditText subclass that adds nothing beyond a constructor taking only a Context.
 */
package views;

import android.content.Context;
import android.widget.EditText;

public class EditField extends EditText {
    public EditField(Context context) {
        super(context);
    }
}
