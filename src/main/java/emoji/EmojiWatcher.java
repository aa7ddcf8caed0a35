/*
 * Marks emoji in an EditField after each edit. When the registry is loaded, afterTextChanged
 * processes the whole text at once; otherwise it registers one reused InitCallback that processes
 * the field's text when loading ends. processText does nothing unless the state it gets is LOADED.
 */
package emoji;

import android.text.Editable;
import android.text.TextWatcher;

import registry.EmojiRegistry;
import views.EditField;

/** Marks the emoji in a field's text after each change, once the registry has loaded. */
public class EmojiWatcher implements TextWatcher {
    public EditField editText;
    /**
     * While false, edits are ignored and no callback is registered.
     */
    public boolean enabled = true;
    public InitCallback initCallback;

    public EmojiWatcher(EditField editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** While loading, the text is processed when the registry calls initCallback. */
    @Override
    public void afterTextChanged(Editable s) {
        if (!enabled) {
            return;
        }
        EmojiRegistry registry = EmojiRegistry.get();
        if (registry.getLoadState() == EmojiRegistry.LOAD_STATE_LOADED) {
            processText(editText, EmojiRegistry.LOAD_STATE_LOADED);
            return;
        }
        if (initCallback == null) {
            initCallback = () -> processText(editText, EmojiRegistry.get().getLoadState());
        }
        // Registering the same instance on every edit adds it only once, because the registry
        // keeps a set.
        registry.registerInitCallback(initCallback);
    }

    public static void processText(EditField editText, int loadState) {
        if (loadState == EmojiRegistry.LOAD_STATE_LOADED) {
            EmojiRegistry.get().process(editText.getText());
        }
    }
}
