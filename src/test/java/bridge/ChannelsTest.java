/*
 * Checks that BridgeHandler wires channels to the engine. Keyboard, mouse-cursor and spell-check
 * calls get a null reply until a delegate is set and reach it afterwards, and the back-gesture
 * handler sends events out through a MessageChannel. The engine records replies in order in
 * replies and outgoing calls per channel in sent.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.window.BackEvent;

import channel.CallHandler;
import channel.MessageChannel;
import channel.MethodInvocation;
import engine.EngineStandIn;
import platform.Reply;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    /**
     * One engine serves every handler in a test, so replies from all channels land in a single
     * list in delivery order.
     */
    private final EngineStandIn engine = new EngineStandIn();
    /** The app's handler: answers with the method's name. */
    private final CallHandler echo = (call, result) -> ((Reply) result).success(call.method);

    @Test
    public void keyboardCallsReachTheAppsHandlerOnceSet() {
        BridgeHandler keyboard = new BridgeHandler(engine);
        engine.deliver("flutter/keyboard", "getKeyboardState", null);
        keyboard.delegate = echo;
        engine.deliver("flutter/keyboard", "getKeyboardState", null);
        // The call made before the delegate was set gets a null reply; the echoed call gets a
        // one-item list.
        assertEquals(Arrays.asList(null, List.of("getKeyboardState")), engine.replies);
    }

    @Test
    public void mouseCursorAndSpellCheckCallsReachTheDelegateOnceSet() {
        BridgeHandler mouseCursor = new BridgeHandler(engine, 6);
        BridgeHandler spellCheck = new BridgeHandler(engine, 10);
        engine.deliver("flutter/mousecursor", "activateSystemCursor", null);
        engine.deliver("flutter/spellcheck", "SpellCheck.initiateSpellCheck", null);
        mouseCursor.delegate = echo;
        spellCheck.delegate = echo;
        engine.deliver("flutter/mousecursor", "activateSystemCursor", null);
        engine.deliver("flutter/spellcheck", "SpellCheck.initiateSpellCheck", null);
        // Both early calls got null. Afterwards each channel reaches its own delegate, and the
        // replies keep delivery order.
        assertEquals(Arrays.asList(null, null, List.of("activateSystemCursor"), List.of("SpellCheck.initiateSpellCheck")),
                engine.replies);
    }

    @Test
    public void backGestureSendsTheEventThroughTheEngine() {
        BridgeHandler backGesture = new BridgeHandler(engine, 0);
        ((MessageChannel) backGesture.delegate).invokeMethod("startBackGesture",
                BridgeHandler.backEventToMap(new BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT)));
        MethodInvocation sent = engine.sent.get("flutter/backgesture").get(0);
        assertEquals("startBackGesture", sent.method);
        assertEquals(Map.of("touchOffset", List.of(1f, 2f), "progress", 0.5f, "swipeEdge", BackEvent.EDGE_RIGHT),
                sent.arguments);
        // A NaN y coordinate leaves the touchOffset key present but mapped to null, rather than
        // giving a partial pair.
        HashMap noTouch = BridgeHandler.backEventToMap(new BackEvent(1f, Float.NaN, 0f, BackEvent.EDGE_LEFT));
        assertTrue(noTouch.containsKey("touchOffset"));
        assertNull(noTouch.get("touchOffset"));
        engine.deliver("flutter/backgesture", "commitBackGesture", null);
        // An incoming commit on the back-gesture channel is answered as a success with a null
        // value, the one-item list [null].
        assertEquals(Arrays.asList(Arrays.asList((Object) null)), engine.replies);
    }
}
