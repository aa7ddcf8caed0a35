/*
 * Tests how BridgeHandler completes outside work. Kinds 17 and 18 finish a Deferred with null or
 * with the failure, and a failed EngineEntry is released and finished along with the entries made
 * before it. emitValue forwards upstream values to a sink. Entries log release and finish events
 * into one list, so the tests compare exact order.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import async.Deferred;
import flows.ValueSink;
import flows.ValueSource;
import session.EngineEntry;
import session.EngineRegistry;
import suspend.SuspendMarker;
import values.UnitValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class CompletionsTest {
    @Test
    public void deferredKindsCompleteWithNullOrTheFailure() throws Exception {
        for (int kind : new int[] {17, 18}) {
            Deferred done = new Deferred();
            new BridgeHandler(kind, done).onVoidResult(null);
            // getNow returns its argument only while the Deferred is not done, so null here means
            // it completed with null.
            assertNull(done.getNow("not done"));
            Deferred failed = new Deferred();
            IOException error = new IOException();
            new BridgeHandler(kind, failed).onFailure(error);
            // get wraps the failure in ExecutionException, and the cause must be the very same
            // IOException instance.
            assertSame(error, assertThrows(ExecutionException.class, failed::get).getCause());
        }
    }

    private static EngineEntry entry(EngineRegistry registry, String name, List<String> log) {
        // Construction adds the entry to pendingEntries. Its single releasable logs a release line
        // and its listener logs a finished line, each tagged with the name.
        return new EngineEntry(registry, new ArrayList<>(List.of(() -> log.add("release " + name))),
                () -> log.add("finished " + name));
    }

    @Test
    public void entryFailureFinishesItAndTheEntriesBefore() {
        EngineRegistry registry = new EngineRegistry();
        List<String> log = new ArrayList<>();
        EngineEntry first = entry(registry, "1", log);
        EngineEntry second = entry(registry, "2", log);
        EngineEntry third = entry(registry, "3", log);
        BridgeHandler handler = new BridgeHandler(0, second);
        handler.onFailure(new RuntimeException());
        // Failing entry 2 releases and finishes it first, then entry 1, which was made before it.
        // Entry 3, made later, is untouched.
        assertEquals(List.of("release 2", "finished 2", "release 1", "finished 1"), log);
        // Only the failing entry leaves pendingEntries; entry 1 stays there even though it has
        // finished.
        assertEquals(List.of(first, third), new ArrayList<>(registry.pendingEntries));
        // Failing again: nothing is released twice, and an entry no longer pending finishes every entry.
        handler.onFailure(new RuntimeException());
        // The second failure finishes 2, then finishes 1 without releasing it again, then releases
        // and finishes 3.
        assertEquals(List.of("release 2", "finished 2", "release 1", "finished 1", "finished 2", "finished 1",
                "release 3", "finished 3"), log);
    }

    @Test
    public void emitValueForwardsUpstreamValues() {
        List<Object> seen = new ArrayList<>();
        ValueSink sink = (value, cont) -> seen.add(value);
        // The two emit results are concatenated only to form one expression; their values are
        // discarded.
        ValueSource upstream = (downstream, cont) -> downstream.emit(1, cont) + "" + downstream.emit(2, cont);
        assertSame(UnitValue.INSTANCE, new BridgeHandler(0, upstream).emitValue(sink, null));
        assertEquals(List.of(1, 2), seen);
        ValueSource suspended = (downstream, cont) -> SuspendMarker.COROUTINE_SUSPENDED;
        // The marker from a suspended upstream is returned as is, instead of UnitValue.
        assertSame(SuspendMarker.COROUTINE_SUSPENDED, new BridgeHandler(0, suspended).emitValue(sink, null));
    }
}
