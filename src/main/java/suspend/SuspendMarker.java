/*
 * Single-constant enum that emitValue passes through in place of a result.
 */
package suspend;

public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
