package session;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Keeps EngineEntry objects in a LinkedHashSet, which holds each entry once in insertion order.
 * snapshot copies the set under lock, so callers can iterate without holding it.
 */
public class EngineRegistry {
    public final Object lock = new Object();
    /** Entries in the order they were made. */
    public final LinkedHashSet<EngineEntry> pendingEntries = new LinkedHashSet<>();

    public ArrayList<EngineEntry> snapshot() {
        synchronized (lock) {
            return new ArrayList<>(pendingEntries);
        }
    }
}
