/*
 * A BaseProxy whose parcels always carry DESCRIPTOR as the interface token.
 */
package client;

import android.os.IBinder;

import binder.BaseProxy;

public class ServiceProxy extends BaseProxy {
    public static final String DESCRIPTOR = "client.IRemoteService";

    public ServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
