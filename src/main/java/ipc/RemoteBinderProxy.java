/*
 * Implements RemoteInterface by returning whatever IBinder the public remote field holds.
 */
package ipc;

import android.os.IBinder;

public final class RemoteBinderProxy implements RemoteInterface {
    public IBinder remote;
    @Override
    public final IBinder asBinder(){
        return remote;
    }
}
