/*
 * Single-instance enum that emitValue returns when it finishes without suspending.
 */
package values;

public enum UnitValue {
    INSTANCE
}
