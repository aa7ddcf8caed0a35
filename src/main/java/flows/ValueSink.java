/*
 * Takes one value with a continuation and returns a result.
 */
package flows;

import suspend.ResumeHandle;

public interface ValueSink {
    Object emit(Object value, ResumeHandle cont);
}
