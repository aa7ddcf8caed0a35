/*
 * Takes a decoded method call and the sink its answer goes to.
 */
package channel;

public interface CallHandler {
    void onMethodCall(MethodInvocation call, ResultSink result);
}
