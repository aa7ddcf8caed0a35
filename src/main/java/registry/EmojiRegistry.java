/*
 * Keeps one shared registry with a load state and the callbacks waiting on it, and spans emoji in
 * text. registerInitCallback queues a callback while not loaded and runs it at once when loaded;
 * setLoadState(LOADED) runs a snapshot of the queue. Callbacks always run outside the lock, so one
 * may register another without deadlock.
 */
package registry;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;
import android.text.Spannable;
import android.text.Spanned;

import emoji.InitCallback;
import util.Checks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The one emoji registry: its load state, the callbacks waiting for it, and the marking of emoji. */
public class EmojiRegistry {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_LOADED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    private static final EmojiRegistry INSTANCE = new EmojiRegistry();

    /** The span that marks one emoji. */
    public static class EmojiSpan {
    }

    public final ReadWriteLock initLock = new ReentrantReadWriteLock();
    /**
     * Keeps registration order and ignores a callback already present; callbacks stay after
     * running, so each later LOADED runs them again.
     */
    public final LinkedHashSet<InitCallback> initCallbacks = new LinkedHashSet<>();
    /**
     * Volatile, so getLoadState sees a new state from any thread without taking the lock.
     */
    private volatile int loadState = LOAD_STATE_LOADING;

    public static EmojiRegistry get() {
        return INSTANCE;
    }

    public int getLoadState() {
        return loadState;
    }

    /** Called at once when already loaded, else when loading ends. */
    public void registerInitCallback(InitCallback initCallback) {
        Checks.checkNotNull(initCallback, "initCallback cannot be null");
        initLock.writeLock().lock();
        try {
            if (loadState != LOAD_STATE_LOADED) {
                initCallbacks.add(initCallback);
                return;
            }
        } finally {
            initLock.writeLock().unlock();
        }
        initCallback.onInitialized();
    }

    public void setLoadState(int state) {
        // Written before the snapshot lock is taken, so no callback is missed. A register that saw
        // the old state has already added its callback, and one that checks later sees LOADED and
        // runs its callback at once.
        loadState = state;
        if (state != LOAD_STATE_LOADED) {
            return;
        }
        ArrayList<InitCallback> callbacks;
        initLock.readLock().lock();
        try {
            callbacks = new ArrayList<>(initCallbacks);
        } finally {
            initLock.readLock().unlock();
        }
        for (InitCallback callback : callbacks) {
            callback.onInitialized();
        }
    }

    /** Spans each unmarked code point that has the Emoji_Presentation property. */
    public void process(Spannable text) {
        for (int i = 0; i < text.length(); ) {
            // Steps by code point, so a surrogate pair such as U+1F600 is tested whole and i
            // advances by 2 chars.
            int codePoint = Character.codePointAt(text, i);
            int end = i + Character.charCount(codePoint);
            if (UCharacter.hasBinaryProperty(codePoint, UProperty.EMOJI_PRESENTATION)
                    && text.getSpans(i, end, EmojiSpan.class).length == 0) {
                text.setSpan(new EmojiSpan(), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = end;
        }
    }
}
