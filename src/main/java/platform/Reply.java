/*
 * Answers one channel call with a result, an error, or notImplemented.
 */
package platform;

import channel.ResultSink;

public interface Reply extends ResultSink {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
