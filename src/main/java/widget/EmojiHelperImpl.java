/*
 * Creates an EmojiWatcher for the field and registers it as the field's text-change listener,
 * keeping it in textWatcher.
 */
package widget;

import emoji.EmojiWatcher;
import views.EditField;

public class EmojiHelperImpl {
    public EmojiWatcher textWatcher;

    public EmojiHelperImpl(EditField field) {
        textWatcher = new EmojiWatcher(field);
        field.addTextChangedListener(textWatcher);
    }
}
