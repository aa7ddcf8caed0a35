/*
 * Answers every incoming call with success(null), whatever its method or arguments; the result
 * must be a Reply, and kind is not read here.
 */
package gesture;

import channel.CallHandler;
import channel.MethodInvocation;
import channel.ResultSink;
import platform.Reply;

/** The back-gesture channel carries events from this side only, so incoming calls get success(null). */
public class GestureCallback implements CallHandler {
    public int kind;

    public GestureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodInvocation call, ResultSink result) {
        ((Reply) result).success(null);
    }
}
