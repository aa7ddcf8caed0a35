/*
 * Tests BridgeHandler around several delegates. It measures a ListLayout's remaining space and
 * child insets, streams window bounds through a CallbackHolder, and reads a LocalizationPlugin. It
 * also drives a web settings boundary proxy and clears a preferences file once. The last test
 * checks which delegate each kind number yields.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import async.CallbackHolder;
import headers.HeaderMap;
import layout.ItemLayoutParams;
import layout.ListLayout;
import localization.LocalizationPlugin;
import media.ByteReader;
import windowinfo.WindowInfoAdapter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listBoundsOfParentAndChild() {
        ListLayout list = new ListLayout(app);
        list.setPadding(10, 0, 20, 0);
        View child = new View(app);
        ItemLayoutParams params = new ItemLayoutParams(100, 50);
        params.leftMargin = 5;
        params.rightMargin = 6;
        params.decorInsets.set(3, 0, 4, 0);
        list.addView(child, params);
        list.layout(0, 0, 300, 100);
        child.layout(50, 0, 150, 50);
        BridgeHandler bounds = new BridgeHandler(0, list);
        // 280 is the width of 300 less the padding of 10 and 20.
        assertEquals(280, bounds.getRemainingSpace());
        // 42 is the child's left edge of 50 less leftMargin 5 and decor inset 3.
        assertEquals(42, bounds.computeLeftInset(child));
        // 160 is the child's right edge of 150 plus rightMargin 6 and decor inset 4.
        assertEquals(160, bounds.computeRightInset(child));
        assertSame(child, bounds.getChildAtIndex(0));
        assertEquals(1, bounds.getChildCount());
    }

    @Test
    public void windowBoundsReachTheOutputUntilCleared() {
        WindowInfoAdapter adapter = new WindowInfoAdapter(app);
        BridgeHandler stream = new BridgeHandler(0, new CallbackHolder(adapter));
        List<Object> events = new ArrayList<>();
        // Setting the callback delivers the current bounds at once, without any call to update.
        stream.setCallback(null, events::add);
        Rect window = app.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        assertTrue(window.right > 0);
        assertEquals(List.of(List.of(window.left, window.top, window.right, window.bottom)), events);
        stream.clearCallback();
        adapter.update();
        // After clearCallback, update finds no consumer, so the count stays at one.
        assertEquals(1, events.size());
    }

    @Test
    public void localizedStringsByTag() {
        BridgeHandler strings = new BridgeHandler(0, new LocalizationPlugin(app));
        // A null tag gives the default string, and an unknown key gives null.
        assertEquals("Hello", strings.getLocalizedString("greeting", null));
        assertEquals("Bonjour", strings.getLocalizedString("greeting", "fr_FR"));
        assertNull(strings.getLocalizedString("missing", "fr"));
    }

    @Test
    public void webSettingsReachTheBoundary() {
        List<Object> calls = new ArrayList<>();
        Object settings = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebSettingsBoundaryInterface.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    calls.add(args[0]);
                    return null;
                });
        BridgeHandler web = new BridgeHandler(0, settings);
        web.setPaymentRequestEnabled(true);
        web.setWebauthnSupport(2);
        assertEquals(List.of("setPaymentRequestEnabled", true, "setWebauthnSupport", 2), calls);
    }

    @Test
    public void restoredPreferencesAreClearedOnce() {
        SharedPreferences preferences = app.getSharedPreferences("com.google.android.gms.appid", 0);
        // Written before the first construction, so the constructor finds this value already
        // present.
        preferences.edit().putString("token", "restored").commit();
        new BridgeHandler(app);
        // The first construction empties the file.
        assertTrue(preferences.getAll().isEmpty());
        preferences.edit().putString("token", "new").commit();
        new BridgeHandler(app);
        // A second construction leaves the newly written value, so the clearing happens only once.
        assertEquals("new", preferences.getString("token", null));
    }

    @Test
    public void delegatesByKind() {
        assertTrue(new BridgeHandler(3).delegate instanceof HeaderMap);
        assertNull(new BridgeHandler(15).delegate);
        assertEquals(10, ((ByteReader) new BridgeHandler(28).delegate).data.length);
        // Kind 0 gives a LinkedHashMap in access order, so reading a moves it after b.
        LinkedHashMap<String, Integer> map = (LinkedHashMap<String, Integer>) new BridgeHandler(0).delegate;
        map.put("a", 1);
        map.put("b", 2);
        map.get("a");
        assertEquals(List.of("b", "a"), new ArrayList<>(map.keySet()));
    }
}
