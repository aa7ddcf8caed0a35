/*
 * Groups a pending flag with a CallHolder and a CallDispatcher. The constructor sets only the
 * latter two, so pending starts false.
 */
package support;

import client.CallDispatcher;
import registry.CallHolder;

/** A call held while the platform's answer is pending; reads and writes take its lock. */
public class PendingState {
    public boolean pending;
    public CallHolder holder;
    public CallDispatcher dispatcher;

    public PendingState(CallHolder holder, CallDispatcher dispatcher) {
        this.holder = holder;
        this.dispatcher = dispatcher;
    }
}
