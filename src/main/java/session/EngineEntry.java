/*
 * Holds one entry's releasables and state listener. On construction it adds itself to the
 * registry's pendingEntries while holding the registry's lock, so entries sit there in the order
 * they were made.
 */
package session;

import common.Releasable;

import java.util.List;

public class EngineEntry {
    /** Told when the entry has finished; the app implements it. */
    public interface StateListener {
        void notifyFinished();
    }

    public final Object lock = new Object();
    public List<Releasable> releasables;
    public StateListener stateListener;
    public EngineRegistry registry;

    public EngineEntry(EngineRegistry registry, List<Releasable> releasables, StateListener stateListener) {
        this.registry = registry;
        this.releasables = releasables;
        this.stateListener = stateListener;
        synchronized (registry.lock) {
            registry.pendingEntries.add(this);
        }
    }
}
