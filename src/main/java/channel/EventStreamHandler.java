/*
 * Starts an event stream toward an EventOutput, and clears it.
 */
package channel;

public interface EventStreamHandler {
    void setCallback(Object arguments, EventOutput events);

    void clearCallback();
}
