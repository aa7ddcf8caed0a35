/*
 * Emits its value into a sink with a continuation.
 */
package flows;

import suspend.ResumeHandle;

public interface ValueSource {
    Object emitValue(ValueSink sink, ResumeHandle cont);
}
