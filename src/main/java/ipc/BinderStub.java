/*
 * Binder base that implements RemoteInterface and declares a descriptor constant of zero.
 */
package ipc;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface{
    public static final int    TRANSACTION_DESCRIPTOR = 0;


}
