/*
 * Receives each event sent down an event stream.
 */
package channel;

public interface EventOutput {
    void success(Object event);
}
