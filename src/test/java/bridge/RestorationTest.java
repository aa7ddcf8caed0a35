/*
 * Tests BridgeHandler kind 8 on a RestorationStore, and kind 0 on a Relay over ContentSensitivity,
 * each registered on its own channel. A store made with false answers get at once, while one made
 * with true holds the reply until data arrives. The sensitive-content channel maps indexes onto
 * the View and rejects indexes it does not know.
 */
package bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import channel.Codecs;
import channel.MessageChannel;
import engine.EngineStandIn;
import layout.Relay;
import platform.RestorationStore;
import sensitive.ContentSensitivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RestorationTest {
    private final EngineStandIn engine = new EngineStandIn();

    private void register(String channel, Object delegate, int kind) {
        // Each call makes a new channel on the shared engine, so all replies collect in one list.
        new MessageChannel(engine, channel, Codecs.STANDARD, null).setHandler(new BridgeHandler(kind, delegate));
    }

    private Map answered(int index) {
        // Takes the success value from reply number index and casts it to a map, which assumes
        // that reply is a one-item list.
        return (Map) ((List) engine.replies.get(index)).get(0);
    }

    @Test
    public void getAnswersAtOnceWithoutWaiting() {
        register("flutter/restoration", new RestorationStore(false), 8);
        engine.deliver("flutter/restoration", "put", new byte[] {1, 2});
        engine.deliver("flutter/restoration", "get", null);
        engine.deliver("flutter/restoration", "clear", null);
        // put succeeds with a null value.
        assertEquals(Arrays.asList((Object) null), engine.replies.get(0));
        assertEquals(true, answered(1).get("enabled"));
        assertArrayEquals(new byte[] {1, 2}, (byte[]) answered(1).get("data"));
        // clear gets a null reply.
        assertNull(engine.replies.get(2));
    }

    @Test
    public void getWaitsUntilTheEngineProvidesData() {
        RestorationStore store = new RestorationStore(true);
        register("flutter/restoration", store, 8);
        engine.deliver("flutter/restoration", "get", null);
        // No reply is recorded while the store waits for data.
        assertTrue(engine.replies.isEmpty());
        store.setRestorationData(new byte[] {3});
        assertArrayEquals(new byte[] {3}, (byte[]) answered(0).get("data"));
        // Once it has answered, the store no longer holds the pending reply.
        assertNull(store.pendingReply);
    }

    @Test
    public void sensitiveContentSetsAndReadsTheView() {
        View view = new View(RuntimeEnvironment.getApplication());
        Relay relay = new Relay(0, new ContentSensitivity(view));
        register("flutter/sensitivecontent", relay, 0);
        engine.deliver("flutter/sensitivecontent", "SensitiveContent.isSupported", null);
        engine.deliver("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 1);
        // Index 1 sets the view to CONTENT_SENSITIVITY_SENSITIVE.
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, view.getContentSensitivity());
        engine.deliver("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 2);
        engine.deliver("flutter/sensitivecontent", "SensitiveContent.getContentSensitivity", null);
        engine.deliver("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 3);
        // Setting index 2 succeeds and get then returns 2. Index 3 gets an error reply that names
        // the index.
        assertEquals(Arrays.asList(List.of(true), Arrays.asList((Object) null), Arrays.asList((Object) null), List.of(2),
                Arrays.asList("error", "contentSensitivityIndex 3 not known to the SensitiveContentChannel.", null)),
                engine.replies);
        relay.target = null;
        engine.deliver("flutter/sensitivecontent", "SensitiveContent.isSupported", null);
        // With the relay's target cleared, isSupported gets no reply, so the count stays at five.
        assertEquals(5, engine.replies.size());
    }
}
