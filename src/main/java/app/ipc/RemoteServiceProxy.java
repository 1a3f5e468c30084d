package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    // Flag 1 sends the call one-way, so no reply parcel is used.
    protected final void transactWithoutReply(int code, Parcel addData) throws RemoteException {
        try {
            // This sends the transaction with the given code. The data parcel is
            // recycled even if transact throws.
            remote.transact(code, addData, null, 1);
        } finally {
            addData.recycle();
        }
    }

    protected final Parcel transactWithReply(int code, Parcel addData) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // This sends the transaction with the given code. On success the caller owns the reply and must
            // recycle it. On a RuntimeException the reply is recycled here.
            remote.transact(code, addData, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            addData.recycle();
        }
    }

    protected final void transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        // Both parcels are recycled whatever happens, so no values can be read from the reply
        // afterwards.
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    protected final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        // The interface token goes first so that the stub's enforceInterface check accepts the
        // request.
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
