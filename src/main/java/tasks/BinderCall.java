/*
 * One-method interface that takes a client object and a callback object.
 */
package tasks;

public interface BinderCall {
    void registerBinder(Object client, Object callback);
}
