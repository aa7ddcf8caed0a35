/*
 * Passes each value straight to downstream with the same continuation and returns its result
 * unchanged; kind is not read here.
 */
package collectors;

import flows.ValueSink;
import suspend.ResumeHandle;

/** Hands each value on downstream and returns what downstream returns. */
public class ForwardingSink implements ValueSink {
    public ValueSink downstream;
    public int kind;

    public ForwardingSink(ValueSink downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, ResumeHandle cont) {
        return downstream.emit(value, cont);
    }
}
