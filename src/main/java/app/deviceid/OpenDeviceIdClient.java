/*
 * Binds once to a device-id service, then on each call asks the bound binder two questions through
 * raw Parcel transactions: whether it is supported, then for the id string. The holder and the
 * bind result are cached in fields, so later calls reuse the first bind; if that bind failed,
 * every later call returns null without trying again. The binder is read straight from the
 * holder's binder field, and while it is null the call returns null.
 */
package app.deviceid;

import app.holder.ServiceHolder;
import app.idservice.IdServiceConnection;
import app.ids.IdProvider;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.DeviceIdInterface;
import ipc.RemoteBinderProxy;

/**
 * Reads an id from the device-id binder service; returns null when the
 * service is not bound or reports itself unsupported.
 */
public final class OpenDeviceIdClient implements IdProvider {
    public ServiceHolder connection;
    /**
     * Set after the first bind attempt whatever its outcome, so bindService runs at most once per
     * instance.
     */
    public boolean attempted;
    /**
     * Result of bindService; when false, every later call stops at the check after the bind block.
     */
    public boolean connected;

    @Override
    public final String getOaid(Context context) {
        String oaid = null;
        if (context == null) return null;
        if (!attempted) {
            ServiceHolder holder = new ServiceHolder(5, false);
            connection = holder;
            holder.context = context;
            holder.listener = new IdServiceConnection(holder);
            Intent serviceIntent = new Intent();
            serviceIntent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not already
            // running.
            connected = ((Context) holder.context).bindService(serviceIntent, (IdServiceConnection) holder.listener, 1);
            attempted = true;
        }
        if (!connected) return null;
        ServiceHolder holder = connection;
        boolean supported;
        try {
            DeviceIdInterface binder = (DeviceIdInterface) holder.binder;
            if (binder != null) {
                RemoteBinderProxy proxy = (RemoteBinderProxy) binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // transaction 3: support query
                    proxy.remote.transact(3, data, reply, 0);
                    // readException rethrows an exception reported by the remote side before the
                    // reply is read; a nonzero int then means supported.
                    reply.readException();
                    supported = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            } else {
                supported = false;
            }
        } catch (RemoteException remoteException) {
            supported = false;
        }
        if (!supported) return null;
        ServiceHolder current = connection;
        if ((Context) current.context == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }
        try {
            DeviceIdInterface binder = (DeviceIdInterface) current.binder;
            if (binder != null) {
                RemoteBinderProxy proxy = (RemoteBinderProxy) binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // transaction 1: id query
                    proxy.remote.transact(1, data, reply, 0);
                    // Same token and reply handling as the support query, but the reply is a
                    // string, and a null string is returned as is.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                oaid = result;
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return oaid;
    }
}
