/*
 * Base Binder stub that registers itself under a descriptor and routes incoming calls to
 * handleTransact.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {
    protected ServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected boolean handleTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Subclasses must override this; the base throws a NullPointerException.
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF (16777215) go to Binder's own handling first; lower codes must
        // carry this interface token, which enforceInterface checks.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.handleTransact(code, data, reply, flags);
    }
}
