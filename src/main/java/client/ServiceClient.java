/*
 * Holds a service binder and, through its q override, wraps it in a fresh ServiceProxy on every
 * call.
 */
package client;

import android.os.IBinder;

import com.google.android.gms.common.internal.a_2;

/** A client connected to a service binder. */
public class ServiceClient extends a_2 {
    public final IBinder service;

    public ServiceClient(IBinder service) {
        this.service = service;
    }

    @Override
    public Object q() {
        return new ServiceProxy(service);
    }
}
