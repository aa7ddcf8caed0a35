/*
 * Every transaction the service sends, whatever its code, is read as one int status for callback;
 * the reply stays empty and kind is not read.
 */
package client;

import android.os.Binder;
import android.os.Parcel;

import support.CompletionCallback;

/** The binder the service calls back with a status. */
public class ServiceCallback extends Binder {
    public int kind;
    public CompletionCallback callback;

    public ServiceCallback(int kind, CompletionCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        callback.onComplete(data.readInt());
        return true;
    }
}
