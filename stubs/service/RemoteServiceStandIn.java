package service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import client.ServiceProxy;
import request.CallRequest;

/**
 * Stand-in for the remote service, a host that can't be had here. On transaction 63 it checks the
 * interface token, keeps the request, the callback binder and the string, and calls the callback
 * binder back with its status.
 */
public class RemoteServiceStandIn extends Binder {
    public final int status;
    public CallRequest request;
    public IBinder callback;
    public String text;

    public RemoteServiceStandIn(int status) {
        this.status = status;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 63) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(ServiceProxy.DESCRIPTOR);
        request = data.readInt() == 0 ? null : CallRequest.CREATOR.createFromParcel(data);
        callback = data.readStrongBinder();
        text = data.readString();
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInt(status);
            // The callback always gets the constructor's fixed status, whatever the request holds.
            callback.transact(IBinder.FIRST_CALL_TRANSACTION, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
