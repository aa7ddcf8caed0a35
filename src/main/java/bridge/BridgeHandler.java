/*
 * Adapts one object to many unrelated callback interfaces: the int kind picks the role, and the
 * Object delegate holds that role's target, which each method casts to the type it expects.
 * Constructors either take a delegate or build one: a header map, a byte reader, an access-ordered
 * map, an emoji edit helper or shared preferences. Some constructors only register a channel
 * handler. The interface methods either branch on kind (onFailure, onMethodCall, onVoidResult) or
 * cast delegate directly. A caller must only call methods that match the delegate built for its
 * kind, or the cast throws ClassCastException.
 */
package bridge;

import common.Releasable;
import common.Strings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Parcel;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.View;
import android.window.BackEvent;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;

import async.CallbackHolder;
import async.Completions;
import async.Deferred;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

import session.EngineEntry;
import session.EngineRegistry;

import api.ApiCall;
import api.CompletionListener;
import api.SuccessListener;
import binder.BaseProxy;
import callbacks.ResizeCallback;
import channel.CallHandler;
import channel.Codecs;
import channel.EventOutput;
import channel.EventStreamHandler;
import channel.MessageChannel;
import channel.Messenger;
import channel.MethodInvocation;
import channel.ResultSink;
import client.ClientTask;
import client.ParcelWriter;
import client.ServiceCallback;
import client.ServiceClient;
import client.ServiceProxy;
import collect.HeaderTable;
import collect.HeaderValues;
import collect.HeaderValuesImpl;
import collect.Preconditions;
import collectors.ForwardingSink;
import dispatch.CallRouter;
import emoji.EmojiAwareKeyListener;
import emoji.EmojiWatcher;
import emoji.InitCallback;
import engine.EngineMessenger;
import extractor.AudioHeaders;
import extractor.PeekableInput;
import flows.ValueSink;
import flows.ValueSource;
import futures.FutureHandler;
import gesture.GestureCallback;
import handlers.ChannelCallback;
import headers.HeaderMap;
import id3.TagDecoder;
import layout.BoundsCallback;
import layout.ItemLayoutParams;
import layout.ListLayout;
import layout.Relay;
import localization.LocalizationPlugin;
import media.ByteReader;
import metadata.FramePredicate;
import model.MediaMetadata;
import platform.CreationRequest;
import platform.DisplayMode;
import platform.Reply;
import platform.ResizeRequest;
import platform.RestorationStore;
import platform.TouchEvent;
import platform.ViewController;
import registry.EmojiRegistry;
import request.CallRequest;
import rtsp.HeaderNames;
import sensitive.ContentSensitivity;
import support.CompletionCallback;
import support.EmojiEditHelper;
import support.PendingState;
import suspend.ResumeHandle;
import suspend.SuspendMarker;
import tasks.BinderCall;
import util.Checks;
import values.UnitValue;
import views.EditField;
import widget.TaskResult;
import windowinfo.WindowInfoAdapter;

public class BridgeHandler implements BoundsCallback, CallHandler, BinderCall, SuccessListener, CompletionListener, FutureHandler, ValueSource, EventStreamHandler {
    /**
     * Role selector read by onFailure, onMethodCall, onVoidResult and the constructors; any kind
     * without its own branch falls to the default branch there.
     */
    public int kind;
    /**
     * Role target whose runtime type must match whatever each called method casts it to; it stays
     * null for some constructors (kinds 5, 6, 10, 15), so methods that dereference it then throw
     * NullPointerException.
     */
    public Object delegate;

    /**
     * Stores both values as given; nothing checks that delegate has the type the kind's methods
     * will cast it to.
     */
    public BridgeHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Builds a three-entry map from a back gesture event; touchOffset is null when either
     * coordinate is NaN, otherwise a two-element [x, y] list. Example: touch (12.5, NaN), progress
     * 0.3, edge 0 gives {touchOffset=null, progress=0.3, swipeEdge=0}.
     */
    public static HashMap backEventToMap(BackEvent backEvent) {
        HashMap map = new HashMap(3);
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        map.put(
                "touchOffset",
                (Float.isNaN(touchX) || Float.isNaN(touchY))
                        ? null
                        : Arrays.asList(Float.valueOf(touchX), Float.valueOf(touchY)));
        map.put("progress", Float.valueOf(backEvent.getProgress()));
        map.put("swipeEdge", Integer.valueOf(backEvent.getSwipeEdge()));
        return map;
    }

    /**
     * Concatenates without escaping; example ("a", "b") gives "a|T|b|*".
     */
    public static String buildTaggedKey(String str, String str2) {
        return str + "|T|" + str2 + "|*";
    }

    /**
     * Needs a HeaderMap delegate (kind 3). The key is trimmed and then normalized, and the value
     * is trimmed. Each value is appended to its key's list, so a repeated header keeps every value
     * in arrival order. A null key or value throws NullPointerException from trim().
     */
    public void addHeader(String k, String v) {
        String normalizedKey = HeaderNames.normalize(k.trim());
        String trimmedValue = v.trim();
        HeaderMap headerMap = (HeaderMap) this.delegate;
        // Validation runs before the table or any list is created for this entry.
        Preconditions.checkEntry(normalizedKey, trimmedValue);
        HeaderTable headerTable = headerMap.table;
        // The table is created lazily, on the first header added to this map.
        if (headerTable == null) {
            headerTable = HeaderTable.create();
            headerMap.table = headerTable;
        }

        // Lookup uses the normalized key, so spellings that normalize to the same name share one
        // value list.
        HeaderValues headerValues = headerTable.get(normalizedKey);
        if (headerValues == null) {
            Preconditions.checkNonNegative("expectedSize", 4);
            // Each new key gets its own list sized for four values; more values than that are
            // still added.
            headerValues = new HeaderValuesImpl(4);
            HeaderTable headerTable3 = headerMap.table;
            if (headerTable3 == null) {
                headerTable3 = HeaderTable.create();
                headerMap.table = headerTable3;
            }
            headerTable3.put(normalizedKey, headerValues);
        }

        // Appends rather than replaces, so adding "Session" twice leaves two values under that
        // key.
        headerValues.add(trimmedValue);
    }

    // Digits, '#' or '*'.
    public static boolean isDialChar(int c) {
        return (48 <= c && c <= 57) || c == 35 || c == 42;
    }

    @Override
    public void registerBinder(Object o, Object o1) {
        CompletionCallback callback = (CompletionCallback) o1;
        com.google.android.gms.common.internal.a_2 client =
                (ServiceClient) o;

        CallRequest request = (CallRequest) delegate;

        BaseProxy proxy =
                (ServiceProxy) client.q();

        // The completion callback is wrapped in a binder so the remote side can report its result
        // back to it.
        ServiceCallback serviceCallback = new ServiceCallback(
                0,
                callback);

        Parcel data = proxy.obtainParcel();

        ParcelWriter.writeParcelable(data, request);
        data.writeStrongBinder(serviceCallback);
        data.writeString(null);

        proxy.transact(data, 63);
    }

    /**
     * Turns raw "Name: value" lines into headers through addHeader; entries without a colon are
     * skipped.
     */
    public void parseHeaders(List list) {
        int i = 0;
        while (i < list.size()) {
            String header = (String) list.get(i);
            // Splits only at the first colon and drops at most one following whitespace character.
            // Example: "Range: npt=0-" gives "Range" and "npt=0-". A value such as "a:b" stays
            // whole because of the limit of 2, and any extra leading spaces are removed later by
            // addHeader's trim.
            String[] splitEntry = header.split(":\\s?", 2);
            if (splitEntry.length == 2) {
                addHeader(splitEntry[0], splitEntry[1]);
            }
            i++;
        }
    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 17:
                Completions.fail(th, (Deferred) this.delegate);
                return;
            case 18:
                Completions.fail(th, (Deferred) this.delegate);
                return;
            default:
                EngineEntry entry = (EngineEntry) this.delegate;
                // Releasables are released and the list is nulled under the entry's lock, so a
                // second failure of the same entry finds null and releases nothing twice.
                synchronized (entry.lock) {
                    List<Releasable> list = entry.releasables;
                    if (list != null) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            ((Releasable) it.next()).release();
                        }
                        entry.releasables = null;
                    }
                }

                // The listener is notified after the entry lock is released.
                entry.stateListener.notifyFinished();
                EngineRegistry engineRegistry = entry.registry;
                // Walks a snapshot of the registry, so the registry may change while this loop
                // runs.
                ArrayList entries = engineRegistry.snapshot();
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    EngineEntry engineEntry = (EngineEntry) entries.get(i);

                    // Only entries that come before the failing one are torn down. Example: with
                    // snapshot [A, B, C] and B failing, A is released and notified, the loop stops
                    // at B, and C is left alone. If the entry is not in the snapshot, every entry
                    // is torn down.
                    if (engineEntry == entry) {
                        break;
                    }
                    synchronized (engineEntry.lock) {
                        List<Releasable> list = engineEntry.releasables;
                        if (list != null) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                ((Releasable) it.next()).release();
                            }
                            engineEntry.releasables = null;
                        }
                    }

                    engineEntry.stateListener.notifyFinished();
                }
                // Removal from the pending set happens last, under the registry's own lock.
                synchronized (engineRegistry.lock) {
                    engineRegistry.pendingEntries.remove(entry);
                }
                return;
        }
    }

    /**
     * Returns the listener unchanged when it is a NumberKeyListener, is already emoji-aware, or is
     * null; otherwise it wraps the listener. The instanceof check means a listener is never
     * wrapped twice. Needs an EmojiEditHelper delegate (kind 13).
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        if (listener instanceof NumberKeyListener) {
            return listener;
        }
        ((EmojiEditHelper) this.delegate).helperImpl.getClass();
        if (listener instanceof EmojiAwareKeyListener) {
            return listener;
        }
        if (listener == null) {
            return null;
        }
        if (listener instanceof NumberKeyListener) {
            return listener;
        }
        return new EmojiAwareKeyListener(listener);
    }

    @Override
    public int getRemainingSpace() {
        return ((ListLayout) this.delegate).width - ((ListLayout) this.delegate).getPaddingEnd();
    }

    @Override
    public int computeLeftInset(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((ListLayout) this.delegate).getClass();
        // Subtracts both extras, so the result can go below the parent's left padding.
        return view.getLeft() - layoutParams.decorInsets.left
                - layoutParams.leftMargin;
    }

    @Override
    public void onPlatformResult(Object result) {
        TaskResult taskResult = (TaskResult) result;

        // Clears the pending flag and takes the held call in one synchronized step, so no other
        // thread sees the flag cleared while the old call is still held.
        PendingState state = ((ClientTask) this.delegate).state;
        ApiCall pendingCall;
        synchronized (state) {
            state.pending = false;
            pendingCall = state.holder.call;
        }
        // Dispatch runs outside the synchronized block, so the lock is not held while the
        // dispatcher works; nothing is sent when no call was held.
        if (pendingCall != null) {
            state.dispatcher.dispatch(pendingCall, 2441);
        }
    }

    @Override
    public void clearCallback() {
        // The callback is cleared before update() so the adapter sees that no one is listening.
        WindowInfoAdapter adapter = ((CallbackHolder) this.delegate).adapter;
        adapter.callback = null;
        adapter.update();
    }

    @Override
    public void setCallback(Object obj, EventOutput events) {
        // Events are forwarded through a Relay of kind 28; the first argument obj is not used.
        Relay consumer = new Relay(28, events);
        WindowInfoAdapter adapter = ((CallbackHolder) this.delegate).adapter;
        adapter.callback = consumer;
        adapter.update();
    }

    @Override
    public View getChildAtIndex(int i) {
        return ((ListLayout) this.delegate).getChildAt(i);
    }

    @Override
    public int getChildCount() {
        return ((ListLayout) this.delegate).getChildCount();
    }

    @Override
    public int computeRightInset(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((ListLayout) this.delegate).getClass();
        // Right edge of the item's full slot. Example: right 350, decor inset 4, margin 8 gives
        // 362.
        return view.getRight() + layoutParams.decorInsets.right
                + layoutParams.rightMargin;
    }

    @Override
    public void onMethodCall(MethodInvocation call, ResultSink result) {
        boolean hybrid;
        switch (this.kind) {
            // Platform-view channel. Each command replies once, turning an IllegalStateException
            // into an error reply that carries the stack trace.
            case 7:
                CallRouter router = (CallRouter) this.delegate;
                // With no target set, the call returns without sending any reply.
                if (router.target != null) {
                    String str = call.method;
                    Object obj = call.arguments;
                    switch (str) {
                        // The argument is the bare view id as an Integer.
                        case "clearFocus":
                            int intValue = ((Integer) obj).intValue();
                            try {
                                ((ViewController) router.target)
                                        .clearFocus(intValue);
                                ((Reply) result).success(null);
                            } catch (IllegalStateException e) {
                                ((Reply) result).error("error", Log.getStackTraceString(e), null);
                            }
                            break;
                        // Three creation paths are checked in a fixed order: surface control
                        // first, then the hybrid flag, then texture. When surface control is
                        // enabled, a hybrid request still takes the surface-control path.
                        case "create":
                            Map map = (Map) obj;
                            // A missing "hybrid" key counts as false.
                            if (map.containsKey("hybrid")) {
                                hybrid = ((Boolean) map.get("hybrid")).booleanValue();
                            } else {
                                hybrid = false;
                            }
                            try {
                                // "params" is optional; when it is absent the request carries a
                                // null buffer.
                                ByteBuffer wrap = (map.containsKey("params")) ? ByteBuffer.wrap((byte[]) map.get("params")) : null;
                                if (((ViewController) router.target)
                                        .isSurfaceControlEnabled()) {
                                    CreationRequest request =
                                            new CreationRequest(
                                                    ((Integer) map.get("id")).intValue(),
                                                    (String) map.get("viewType"),
                                                    0.0d,
                                                    0.0d,
                                                    0.0d,
                                                    0.0d,
                                                    ((Integer) map.get("direction")).intValue(),
                                                    null,
                                                    wrap);

                                    ((ViewController) router.target)
                                            .createSurfaceControlView(request);
                                    ((Reply) result).success(null);
                                    break;
                                } else if (hybrid) {
                                    // The hybrid path ignores geometry: offsets and size are zero
                                    // and the mode is HYBRID_ONLY.
                                    CreationRequest request2 =
                                            new CreationRequest(
                                                    ((Integer) map.get("id")).intValue(),
                                                    (String) map.get("viewType"),
                                                    0.0d,
                                                    0.0d,
                                                    0.0d,
                                                    0.0d,
                                                    ((Integer) map.get("direction")).intValue(),
                                                    DisplayMode.HYBRID_ONLY,
                                                    wrap);

                                    ((ViewController) router.target)
                                            .createHybridView(request2);
                                    ((Reply) result).success(null);
                                } else {
                                    // "hybridFallback", "top" and "left" default to false, 0 and
                                    // 0. "width", "height", "id" and "direction" are required, and
                                    // a missing one fails unboxing with NullPointerException,
                                    // which the IllegalStateException handler does not catch.
                                    boolean booleanValue = map.containsKey("hybridFallback") ? ((Boolean) map.get("hybridFallback")).booleanValue() : false;
                                    CreationRequest request3 =
                                            new CreationRequest(
                                                    ((Integer) map.get("id")).intValue(),
                                                    (String) map.get("viewType"),
                                                    map.containsKey("top") ? ((Double) map.get("top")).doubleValue() : 0.0d,
                                                    map.containsKey("left") ? ((Double) map.get("left")).doubleValue() : 0.0d,
                                                    ((Double) map.get("width")).doubleValue(),
                                                    ((Double) map.get("height")).doubleValue(),
                                                    ((Integer) map.get("direction")).intValue(),
                                                    booleanValue ? DisplayMode.TEXTURE_WITH_HYBRID_FALLBACK : DisplayMode.TEXTURE_WITH_VIRTUAL_FALLBACK,
                                                    wrap);

                                    // The returned value is either a texture id or -2.
                                    long textureId = ((ViewController) router.target)
                                            .createTextureView(request3);

                                    // -2 means the view fell back to hybrid mode: the reply is
                                    // null when fallback was requested, and otherwise an
                                    // AssertionError escapes this method without any reply. Any
                                    // other value is replied as the texture id; for example, 5 is
                                    // sent back as 5.
                                    if (textureId == -2) {
                                        if (booleanValue) {
                                            ((Reply) result).success(null);
                                            break;
                                        } else {
                                            throw new AssertionError("Platform view attempted to fall back to hybrid mode when not requested.");
                                        }
                                    } else {
                                        ((Reply) result).success(textureId);
                                        break;
                                    }
                                }
                            } catch (IllegalStateException e2) {
                                ((Reply) result).error("error", Log.getStackTraceString(e2), null);
                            }
                            break;
                        // The argument is a bare Boolean.
                        case "synchronizeToNativeViewHierarchy":
                            try {
                                ((ViewController) router.target)
                                        .synchronizeToNativeViewHierarchy(((Boolean) obj).booleanValue());
                                ((Reply) result).success(null);
                            } catch (IllegalStateException e3) {
                                ((Reply) result).error("error", Log.getStackTraceString(e3), null);
                            }
                            break;
                        case "setDirection":
                            Map map3 = (Map) obj;
                            try {
                                ((ViewController) router.target)
                                        .setDirection(((Integer) map3.get("id")).intValue(), ((Integer) map3.get("direction")).intValue());
                                ((Reply) result).success(null);
                            } catch (IllegalStateException e4) {
                                ((Reply) result).error("error", Log.getStackTraceString(e4), null);
                            }
                            break;
                        case "touch":
                            List list = (List) obj;
                            // Reads 16 positional entries, passes entries 5 and 6 through untyped,
                            // and narrows entries 9 and 10 to float. The event is built outside
                            // the try, so a shorter list or a wrong element type throws instead of
                            // producing an error reply.
                            TouchEvent touch = new TouchEvent(
                                    ((Integer) list.get(0)).intValue(),
                                    (Number) list.get(1),
                                    (Number) list.get(2),
                                    ((Integer) list.get(3)).intValue(),
                                    ((Integer) list.get(4)).intValue(),
                                    list.get(5),
                                    list.get(6),
                                    ((Integer) list.get(7)).intValue(),
                                    ((Integer) list.get(8)).intValue(),
                                    (float) ((Double) list.get(9)).doubleValue(),
                                    (float) ((Double) list.get(10)).doubleValue(),
                                    ((Integer) list.get(11)).intValue(),
                                    ((Integer) list.get(12)).intValue(),
                                    ((Integer) list.get(13)).intValue(),
                                    ((Integer) list.get(14)).intValue(),
                                    ((Number) list.get(15)).longValue()
                            );

                            try {
                                ((ViewController) router.target)
                                        .onTouch(touch);
                                ((Reply) result).success(null);
                            } catch (IllegalStateException e5) {
                                ((Reply) result).error("error", Log.getStackTraceString(e5), null);
                            }
                            break;
                        case "offset":
                            // "top" and "left" are passed as boxed Doubles, so null values reach
                            // the target unchanged.
                            Map map5 = (Map) obj;
                            try {
                                ((ViewController) router.target)
                                        .offset(((Integer) map5.get("id")).intValue(), (Double) map5.get("top"), (Double) map5.get("left"));
                                ((Reply) result).success(null);
                            } catch (IllegalStateException e6) {
                                ((Reply) result).error("error", Log.getStackTraceString(e6), null);
                            }
                            break;
                        case "resize":
                            Map map6 = (Map) obj;
                            // The request is built before the try, so a missing "id" throws before
                            // any reply is sent.
                            ResizeRequest resizeRequest =
                                    new ResizeRequest(((Integer) map6.get("id")).intValue(), (Double) map6.get("width"), (Double) map6.get("height"));

                            // On success, the ResizeCallback sends the reply later; this method
                            // replies only when the call throws synchronously.
                            try {
                                ((ViewController) router.target)
                                        .resize(resizeRequest, new ResizeCallback((Reply) result, 2));
                            } catch (IllegalStateException e7) {
                                ((Reply) result).error("error", Log.getStackTraceString(e7), null);
                            }
                            break;
                        // The argument is a map whose "id" entry names the view to dispose.
                        case "dispose":
                            try {
                                ((ViewController) router.target)
                                        .dispose(((Integer) ((Map) obj).get("id")).intValue());
                                ((Reply) result).success(null);
                            } catch (IllegalStateException e8) {
                                ((Reply) result).error("error", Log.getStackTraceString(e8), null);
                            }
                            break;
                        // Unknown method names get notImplemented rather than an error.
                        default:
                            ((Reply) result).notImplemented();
                            break;
                    }

                    return;
                }
                return;
            // Restoration channel; the delegate is the RestorationStore.
            case 8:
                String str2 = call.method;
                RestorationStore restoration = (RestorationStore) this.delegate;
                switch (str2) {
                    case "get":
                        // The request is recorded even when the reply has to wait.
                        restoration.frameworkHasRequestedData = true;
                        // Replies at once when the engine has already supplied data or waiting is
                        // off; otherwise the reply is parked. Example: with waiting on and no
                        // engine data yet, the reply is stored and this call returns without
                        // answering.
                        if (restoration.engineHasProvidedData || !restoration.waitForRestorationData) {
                            HashMap data = RestorationStore.packData(restoration.restorationData);
                            ((Reply) result).success(data);
                        } else {
                            // Only one reply is kept; a second "get" before data arrives replaces
                            // the first one, which is then never answered.
                            restoration.pendingReply = (Reply) result;
                        }
                        return;
                    case "put":
                        // Replaces the stored bytes and replies at once; a parked reply is left as
                        // it is.
                        restoration.restorationData = (byte[]) call.arguments;
                        ((Reply) result).success(null);
                        return;
                    default:
                        ((Reply) result).notImplemented();
                        return;
                }
            default:
                // Sensitive-content channel; with no target set, the call returns without any
                // reply.
                Relay relay = (Relay) this.delegate;
                if (relay.target != null) {
                    String str3 = call.method;

                    switch (str3) {
                        // True only on API level 35 (VANILLA_ICE_CREAM) and above.
                        case "SensitiveContent.isSupported":
                            ((Reply) result).success(Boolean.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM));
                            break;
                        case "SensitiveContent.setContentSensitivity":
                            int intValue3 = ((Integer) call.arguments).intValue();
                            try {
                                ContentSensitivity target = (ContentSensitivity) relay.target;

                                int sensitivity;
                                // Only indexes 0, 1 and 2 are accepted. Any other value, such as
                                // 5, throws IllegalArgumentException, which the catch turns into
                                // an error reply carrying the exception message.
                                if (intValue3 == 0) {
                                    sensitivity = 0;
                                } else if (intValue3 == 1) {
                                    sensitivity = 1;
                                } else if (intValue3 != 2) {
                                    throw new IllegalArgumentException(Strings.concat(intValue3, "contentSensitivityIndex ", " not known to the SensitiveContentChannel."));
                                } else {
                                    sensitivity = 2;
                                }
                                target.setContentSensitivity(sensitivity);
                                ((Reply) result).success(null);
                            } catch (IllegalStateException | IllegalArgumentException e10) {
                                ((Reply) result).error("error", e10.getMessage(), null);
                            }
                            break;
                        case "SensitiveContent.getContentSensitivity":
                            try {
                                ContentSensitivity current = (ContentSensitivity) relay.target;
                                // Levels 0, 1 and 2 map to themselves and any other value maps to
                                // 3; for example, 7 is replied as 3.
                                int level = current.getContentSensitivity();
                                ((Reply) result).success(level == 0 ? 0 : level == 1 ? 1 : level == 2 ? 2 : 3);
                            } catch (IllegalStateException |
                                    IllegalArgumentException e11) {
                                ((Reply) result).error("error", e11.getMessage(), null);
                            }
                            break;
                        default:
                            ((Reply) result).notImplemented();
                            break;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onVoidResult(Object obj) {
        switch (this.kind) {
            // Kinds 17 and 18 resume their Deferred with null, and every other kind ignores the
            // result; this mirrors onFailure.
            case 17:
                Completions.resume(null, (Deferred) this.delegate);
                return;
            case 18:
                Completions.resume(null, (Deferred) this.delegate);
                return;

            default:
                return;
        }
    }

    /**
     * Looks up a string resource by name, optionally in a given locale, and returns null when no
     * resource has that name (identifier 0).
     */
    public String getLocalizedString(String key, String localeTag) {
        LocalizationPlugin plugin = (LocalizationPlugin) this.delegate;
        Context context = plugin.context;
        // With a locale tag, a copy of the current configuration is set to that locale and a
        // context is derived from it; the plugin's own context is left unchanged.
        if (localeTag != null) {
            Locale locale = LocalizationPlugin.localeFromTag(localeTag);
            Configuration configuration = new Configuration(plugin.context.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = plugin.context.createConfigurationContext(configuration);
        }
        // The package name always comes from the base context, so only the locale changes the
        // lookup.
        String packageName = plugin.context.getPackageName();
        int identifier = context.getResources().getIdentifier(key, "string", packageName);
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    /**
     * Scans forward from the current peek position for ID3 tags and decodes only the first one
     * with the predicate. It then probes up to i + 1 byte positions for an audio frame header.
     * When done it resets the peek position and advances it past the tag bytes only, so later
     * reads start just after the tags. It returns null when no tag is found.
     */
    public MediaMetadata findAudioFrame(PeekableInput input, FramePredicate framePredicate, int i) throws IOException {
        MediaMetadata metadata = null;
        int tagBytes = 0;
        // Each pass of the outer loop begins a fresh search right after the previous tag.
        while (true) {
            int searched = 0;
            while (true) {
                // The 10-byte window starts at searched % 10 inside the buffer, so its start
                // cycles through 0 to 9.
                int offset = searched % 10;
                int windowEnd = offset + 10;
                ByteReader buffer = (ByteReader) this.delegate;
                // When the window start wraps back to 0, bytes 10 to 18 move to 0 to 8 so the
                // window stays contiguous. Example: at searched 10 the previous window was 9 to
                // 18; after the copy, one new byte is peeked into index 9.
                if (offset == 0 && searched != 0) {
                    byte[] bArr = buffer.data;
                    System.arraycopy(bArr, 10, bArr, 0, 9);
                }
                // The first probe peeks 10 bytes; each later probe peeks one new byte at the
                // window's end.
                int min = searched == 0 ? 10 : 1;
                try {
                    input.peekFully(buffer.data, windowEnd - min, min, false);
                } catch (EOFException eOFException) {
                    // At end of input, the peek is restored past the tags and whatever was decoded
                    // so far is returned.
                    input.peekPosition = 0;
                    input.advancePeek(tagBytes, false);
                    return metadata;
                }
                buffer.setPosition(offset);
                buffer.setLimit(windowEnd);
                // Bounds check before the 3-byte read, with position and limit in the message.
                if (buffer.bytesLeft() < 3) {
                    throw new IndexOutOfBoundsException("position=" + buffer.position + ", limit=" + buffer.limit);
                }
                int readInt = buffer.readUnsignedInt24();
                // Moves back to the tag's first byte so its 10-byte header can be copied from
                // tagStart.
                int tagStart = buffer.position -= 3;
                // 0x494433, the "ID3" tag header
                if (readInt == 4801587) {
                    // Skips the three signature bytes, then two version bytes and one flags byte,
                    // leaving the position on the 4-byte synchsafe size.
                    buffer.skipBytes(6);
                    int tagLength = buffer.readSynchSafeInt();
                    // The size excludes the 10-byte header; example: a size of 1000 gives 1010
                    // bytes in total.
                    int fullTagLength = tagLength + 10;
                    // Only the first tag is decoded; later tags are skipped with advancePeek.
                    if (metadata == null) {
                        byte[] completeId3Data = new byte[fullTagLength];
                        System.arraycopy(buffer.data, tagStart, completeId3Data, 0, 10);
                        input.peekFully(completeId3Data, 10, tagLength, false);
                        metadata = new TagDecoder(framePredicate).decode(completeId3Data, fullTagLength);
                    } else {
                        input.advancePeek(tagLength, false);
                    }
                    tagBytes += fullTagLength;
                    // Leaves the inner loop so the search restarts at searched 0 directly after
                    // this tag.
                    break;
                }
                // The 4 bytes at the window start are tested as a frame header; -1 means none was
                // found.
                if (AudioHeaders.frameSize(buffer.readInt()) == -1) {
                    if (searched == 0) {
                        // Done once, before the window first slides, because later windows reach
                        // index 18.
                        buffer.reset(20);
                    }
                    // Gives up after i + 1 positions; example: i = 2 tries offsets 0, 1 and 2.
                    if (++searched <= i) {
                        continue;
                    }
                }
                // Reached when a frame header is found or the limit is passed; the peek is moved
                // only past the tag bytes, not past the probed bytes.
                input.peekPosition = 0;
                input.advancePeek(tagBytes, false);
                return metadata;
            }
        }
    }

    /**
     * Acts only when the flag changes. It first removes the watcher's init callback from the
     * shared registry, then stores the flag, and on enabling reprocesses the field's text with the
     * current load state. Example: false to true reprocesses, while true to true does nothing.
     */
    public void setInitialized(boolean z) {
        EmojiWatcher watcher = ((EmojiEditHelper) this.delegate).helperImpl.textWatcher;

        if (watcher.enabled != z) {
            if (watcher.initCallback != null) {
                EmojiRegistry registry = EmojiRegistry.get();
                InitCallback initCallback = watcher.initCallback;
                Checks.checkNotNull(initCallback, "initCallback cannot be null");
                ReadWriteLock readWriteLock = registry.initLock;
                // The write lock guards the registry's callback list against concurrent readers
                // and writers.
                readWriteLock.writeLock().lock();
                try {
                    registry.initCallbacks.remove(initCallback);
                } finally {
                    readWriteLock.writeLock().unlock();
                }
            }
            watcher.enabled = z;
            if (z) {
                int loadState = EmojiRegistry.get().getLoadState();
                EmojiWatcher.processText(watcher.editText, loadState);
            }
        }
    }

    /**
     * Forwards to the WebSettings boundary interface held as delegate.
     */
    public void setPaymentRequestEnabled(boolean enabled) {
        ((WebSettingsBoundaryInterface) delegate).setPaymentRequestEnabled(enabled);
    }

    public void setWebauthnSupport(int support) {
        ((WebSettingsBoundaryInterface) this.delegate).setWebauthnSupport(support);
    }

    @Override
    public Object emitValue(ValueSink sink, ResumeHandle continuation) {
        ForwardingSink forwardingSink = new ForwardingSink(sink, 1);
        Object outcome = ((ValueSource) this.delegate).emitValue(forwardingSink, continuation);
        if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds the delegate that the kind's methods expect; for any kind without a case, it creates
     * the access-ordered map.
     */
    public BridgeHandler(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                this.delegate = new HeaderMap(9);
                return;
            // Kind 15 leaves delegate null, so methods that dereference it throw
            // NullPointerException.
            case 15:
                return;
            // Kind 28 gets the byte reader used by findAudioFrame.
            case 28:
                this.delegate = new ByteReader(10);
                return;
            default:
                // access-ordered map
                this.delegate = new LinkedHashMap<>(0, 0.75F, true);
                return;
        }
    }

    /**
     * Only registers a handler on a named channel. For kinds 6 and 10 the callback holds this and
     * delegate stays null; any other kind stores the back-gesture channel as delegate.
     */
    public BridgeHandler(EngineMessenger messenger, int i) {
        this.kind = i;
        switch (i) {
            case 6: {
                // The callback keeps a reference to this, so incoming messages reach this handler.
                ChannelCallback mouseCursorCallback = new ChannelCallback(15, this);
                new MessageChannel(messenger, "flutter/mousecursor", Codecs.STANDARD, null).setHandler(mouseCursorCallback);
                return;
            }
            case 10: {
                ChannelCallback spellCheckCallback = new ChannelCallback(19, this);
                new MessageChannel(messenger, "flutter/spellcheck", Codecs.STANDARD, null).setHandler(spellCheckCallback);
                return;
            }
            default: {
                GestureCallback gestureCallback = new GestureCallback(11);
                MessageChannel backGesture = new MessageChannel(messenger, "flutter/backgesture", Codecs.STANDARD, null);
                // The channel is stored before its handler is set.
                this.delegate = backGesture;
                backGesture.setHandler(gestureCallback);
                return;
            }
        }
    }

    /**
     * Kind 13 role, used by wrapKeyListener and setInitialized.
     */
    public BridgeHandler(EditField field) {
        this.kind = 13;
        this.delegate = new EmojiEditHelper(field);
    }

    /**
     * Kind 0 role. It clears restored preferences: Android does not back up the no-backup
     * directory, so preferences that exist without the marker file must have come from a backup.
     */
    public BridgeHandler(Context context) {
        kind = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.delegate = sharedPreferences;
        File markerFile = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid"
                + "-no-backup");
        // The marker exists, so this is a normal start and the preferences are kept.
        if (markerFile.exists()) {
            return;
        }
        try {
            // A false result means the file appeared meanwhile, and nothing is cleared.
            if (!markerFile.createNewFile()) {
                return;
            }
            boolean empty;
            synchronized (this) {
                empty = sharedPreferences.getAll().isEmpty();
            }
            // Empty preferences mean there is nothing restored to clear.
            if (empty) {
                return;
            }
            Log.i("FirebaseMessaging", "App restored, clearing state");
            synchronized (this) {
                // commit() writes synchronously, so the clear is finished before the constructor
                // returns.
                sharedPreferences.edit().clear().commit();
            }
        } catch (IOException e) {
            // The failure is only logged, and the preferences are kept.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Kind 5 registers a keyboard channel handler that routes calls back to this; delegate stays
     * null.
     */
    public BridgeHandler(Messenger messenger) {
        this.kind = 5;
        CallRouter keyboardHandler = new CallRouter(this);
        MessageChannel keyboardChannel = new MessageChannel(messenger, "flutter/keyboard", Codecs.STANDARD, null);
        keyboardChannel.setHandler(keyboardHandler);
    }

    /**
     * Kind 3 header map preloaded for a request. The CSeq header is the decimal sequence number,
     * and Session is added only when non-null. Example: (2, "ua", null) yields User-Agent "ua" and
     * CSeq "2". A null userAgent throws from trim.
     */
    public BridgeHandler(int i, String userAgent, String str2) {
        this(3);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(i));
        if (str2 != null) {
            addHeader("Session", str2);
        }
    }

}
