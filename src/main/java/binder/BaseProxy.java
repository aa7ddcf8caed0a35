/*
 * Sends calls to a remote binder. obtainParcel starts a request with the interface token, the
 * caller writes its arguments, and transact sends it synchronously with the given code, then
 * checks the reply for an exception the remote side reported.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Writes calls to a remote binder under its interface descriptor. */
public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Transacts and reads the reply's exception; a RemoteException is rethrown unchecked. */
    public void transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            // Both parcels are recycled even when the call fails, so the caller must not touch
            // data after transact.
            data.recycle();
            reply.recycle();
        }
    }
}
