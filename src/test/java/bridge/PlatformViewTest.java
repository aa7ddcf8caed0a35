/*
 * Tests that BridgeHandler kind 7, wrapping a CallRouter, turns platform-view channel calls into
 * ViewController calls and replies. A Recorder controller keeps the request, touch and resize
 * callback it is handed so the tests can inspect them, and its fail flag makes clearFocus throw.
 * Replies are checked in the order the engine recorded them.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import callbacks.ResizeCallback;
import channel.Codecs;
import channel.MessageChannel;
import dispatch.CallRouter;
import engine.EngineStandIn;
import platform.CreationRequest;
import platform.DisplayMode;
import platform.ResizeRequest;
import platform.TouchEvent;
import platform.ViewController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformViewTest {
    private static final String CHANNEL = "flutter/platform_views";
    private final EngineStandIn engine = new EngineStandIn();
    private final Recorder controller = new Recorder();
    /**
     * The router's target is this controller; the failure test sets it to null to see what happens
     * with no controller.
     */
    private final CallRouter router = new CallRouter(controller);

    /** A controller that keeps what it is handed. */
    static class Recorder implements ViewController {
        CreationRequest request;
        TouchEvent touch;
        ResizeCallback resize;
        /**
         * Returned from createTextureView; the create test changes it to -2 to make creation fail.
         */
        long textureId = 7;
        boolean fail;

        public void clearFocus(int id) {
            if (fail) {
                throw new IllegalStateException("no view " + id);
            }
        }

        public boolean isSurfaceControlEnabled() {
            return false;
        }

        public void createSurfaceControlView(CreationRequest request) {
        }

        public void createHybridView(CreationRequest request) {
            this.request = request;
        }

        public long createTextureView(CreationRequest request) {
            this.request = request;
            return textureId;
        }

        public void synchronizeToNativeViewHierarchy(boolean yes) {
        }

        public void setDirection(int id, int direction) {
        }

        public void onTouch(TouchEvent touch) {
            this.touch = touch;
        }

        public void offset(int id, double top, double left) {
        }

        public void resize(ResizeRequest request, ResizeCallback callback) {
            resize = callback;
        }

        public void dispose(int id) {
        }
    }

    @Before
    public void register() {
        // Runs before each test, and JUnit makes a new instance per test, so every test has a
        // fresh engine, channel and handler.
        new MessageChannel(engine, CHANNEL, Codecs.STANDARD, null).setHandler(new BridgeHandler(7, router));
    }

    private static Map<String, Object> creation(Object... extra) {
        // Copied into a HashMap because Map.of is immutable and extras must be added or replace
        // keys.
        Map<String, Object> args = new HashMap<>(Map.of("id", 3, "viewType", "web", "direction", 1,
                "width", 100.0, "height", 50.0));
        // Extras come as name and value pairs; an odd count throws when the missing value is read.
        for (int i = 0; i < extra.length; i += 2) {
            args.put((String) extra[i], extra[i + 1]);
        }
        return args;
    }

    @Test
    public void createGoesToTheViewKindAsked() {
        engine.deliver(CHANNEL, "create", creation("params", new byte[] {1, 2}, "top", 5.0));
        // The texture id 7 comes back as a long in a one-item success reply.
        assertEquals(List.of(List.of(7L)), engine.replies);
        CreationRequest request = controller.request;
        // With neither hybrid flag set, the mode is texture with virtual fallback.
        assertEquals(DisplayMode.TEXTURE_WITH_VIRTUAL_FALLBACK, request.displayMode);
        // The two param bytes are left unread in the buffer, so remaining is 2.
        assertEquals(Arrays.asList(3, "web", 5.0, 100.0, 50.0, 1, 2), Arrays.asList(request.id, request.viewType,
                request.top, request.width, request.height, request.direction, request.params.remaining()));

        controller.textureId = -2;
        // A texture id of -2 makes deliver throw AssertionError, and no reply is recorded for it.
        assertThrows(AssertionError.class, () -> engine.deliver(CHANNEL, "create", creation()));
        engine.deliver(CHANNEL, "create", creation("hybridFallback", true));
        assertEquals(DisplayMode.TEXTURE_WITH_HYBRID_FALLBACK, controller.request.displayMode);
        engine.deliver(CHANNEL, "create", creation("hybrid", true));
        assertEquals(DisplayMode.HYBRID_ONLY, controller.request.displayMode);
        // After the failed create added nothing, the two hybrid creates answer success with a null
        // value.
        assertEquals(Arrays.asList(List.of(7L), Arrays.asList((Object) null), Arrays.asList((Object) null)),
                engine.replies);
    }

    @Test
    public void touchAndResizeReachTheController() {
        engine.deliver(CHANNEL, "touch", Arrays.asList(3, 10, 20L, 0, 1, "props", "coords", 0, 0, 1.0, 2.0, 4, 0, 5, 0, 99));
        TouchEvent touch = controller.touch;
        // The double 2.0 arrives as the float 2.0f and the int 99 as the long 99L. The other list
        // items are not checked.
        assertEquals(Arrays.asList(3, 20L, 1, 2.0f, 4, 5, 99L),
                Arrays.asList(touch.viewId, touch.eventTime, touch.pointerCount, touch.yPrecision, touch.deviceId,
                        touch.source, touch.motionEventId));
        engine.replies.clear();
        engine.deliver(CHANNEL, "resize", Map.of("id", 3, "width", 20.0, "height", 30.0));
        // Resize replies only when the controller calls back, so nothing is recorded yet.
        assertTrue(engine.replies.isEmpty());
        controller.resize.onResized(20, 30);
        // The callback's int sizes come back as doubles in a width and height map.
        assertEquals(List.of(List.of(Map.of("width", 20.0, "height", 30.0))), engine.replies);
    }

    @Test
    public void failuresUnknownMethodsAndNoController() {
        controller.fail = true;
        engine.deliver(CHANNEL, "clearFocus", 3);
        // The controller's exception becomes an error reply whose first item is the code error.
        assertEquals("error", ((List) engine.replies.get(0)).get(0));
        engine.deliver(CHANNEL, "unknown", null);
        // An unknown method gets a null reply.
        assertNull(engine.replies.get(1));
        router.target = null;
        engine.deliver(CHANNEL, "dispose", Map.of("id", 3));
        // With no controller, dispose records no reply at all.
        assertEquals(2, engine.replies.size());
    }
}
