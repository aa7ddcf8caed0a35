/*
 * Routes channel calls to the owner's delegate. target is cast to BridgeHandler on every call and
 * its delegate read afresh, so a delegate set later serves the next call.
 */
package dispatch;

import bridge.BridgeHandler;
import channel.CallHandler;
import channel.MethodInvocation;
import channel.ResultSink;
import platform.Reply;

/**
 * On a channel, target is the owner BridgeHandler: a call goes on to its delegate once the app has
 * set one, and is answered notImplemented till then. In kind 7, target is the view controller.
 */
public class CallRouter implements CallHandler {
    public Object target;

    public CallRouter(Object target) {
        this.target = target;
    }

    @Override
    public void onMethodCall(MethodInvocation call, ResultSink result) {
        // The result must be a Reply and a set delegate a CallHandler, or the casts throw.
        Object handler = ((BridgeHandler) target).delegate;
        if (handler == null) {
            ((Reply) result).notImplemented();
        } else {
            ((CallHandler) handler).onMethodCall(call, result);
        }
    }
}
