/*
 * Passes each accepted value to target's success; accept does not check kind, so target must be an
 * EventOutput.
 */
package layout;

import channel.EventOutput;

import java.util.function.Consumer;

/** Holds a target; kind 28 hands each accepted value to its EventOutput. */
public class Relay implements Consumer<Object> {
    public int kind;
    public Object target;

    public Relay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        ((EventOutput) target).success(value);
    }
}
