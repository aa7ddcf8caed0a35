/*
 * Builds an EmojiHelperImpl for the field, which attaches its text watcher there.
 */
package support;

import views.EditField;
import widget.EmojiHelperImpl;

public class EmojiEditHelper {
    public EmojiHelperImpl helperImpl;

    public EmojiEditHelper(EditField field) {
        helperImpl = new EmojiHelperImpl(field);
    }
}
