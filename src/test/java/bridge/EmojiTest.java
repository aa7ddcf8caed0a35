/*
 * Tests BridgeHandler built on an EditField as an emoji helper. Key listeners are wrapped in an
 * EmojiAwareKeyListener only once. The field's EmojiWatcher registers with the emoji registry and
 * adds spans according to the registry's load state and the helper's initialized flag.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;

import emoji.EmojiAwareKeyListener;
import emoji.EmojiWatcher;
import registry.EmojiRegistry;
import support.EmojiEditHelper;
import views.EditField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {
    private final EditField field = new EditField(RuntimeEnvironment.getApplication());
    /**
     * Built on the field, the handler's delegate is an EmojiEditHelper, and the second test
     * reaches the watcher through it.
     */
    private final BridgeHandler helper = new BridgeHandler(field);

    @Test
    public void keyListenersAreWrappedOnce() {
        KeyListener wrapped = helper.wrapKeyListener(TextKeyListener.getInstance());
        assertTrue(wrapped instanceof EmojiAwareKeyListener);
        assertSame(wrapped, helper.wrapKeyListener(wrapped));
        DigitsKeyListener digits = DigitsKeyListener.getInstance("0123");
        // A digits listener comes back unwrapped, the same instance that was passed in.
        assertSame(digits, helper.wrapKeyListener(digits));
        assertNull(helper.wrapKeyListener(null));
    }

    @Test
    public void processingFollowsTheInitializedState() {
        EmojiRegistry registry = EmojiRegistry.get();
        registry.setLoadState(EmojiRegistry.LOAD_STATE_LOADING);
        EmojiWatcher watcher = ((EmojiEditHelper) helper.delegate).helperImpl.textWatcher;
        field.setText("a\uD83D\uDE00b");
        // While loading, setting text registers the watcher's init callback with the registry.
        assertTrue(registry.initCallbacks.contains(watcher.initCallback));
        helper.setInitialized(true);
        assertTrue(registry.initCallbacks.contains(watcher.initCallback));
        helper.setInitialized(false);
        // Turning the helper off removes that callback from the registry.
        assertFalse(registry.initCallbacks.contains(watcher.initCallback));

        registry.setLoadState(EmojiRegistry.LOAD_STATE_LOADED);
        Editable text = field.getText();
        // The registry is now loaded, but text set while loading has no spans yet; turning the
        // helper on processes it.
        assertEquals(0, text.getSpans(0, text.length(), EmojiRegistry.EmojiSpan.class).length);
        helper.setInitialized(true);
        EmojiRegistry.EmojiSpan[] spans = text.getSpans(0, text.length(), EmojiRegistry.EmojiSpan.class);
        assertEquals(1, spans.length);
        assertEquals(1, text.getSpanStart(spans[0]));
        // The surrogate pair at indexes 1 and 2 gets one span, whose end is exclusive at 3.
        assertEquals(3, text.getSpanEnd(spans[0]));
    }
}
