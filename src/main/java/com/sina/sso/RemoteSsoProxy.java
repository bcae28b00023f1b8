/*
 * Client-side proxy that turns each RemoteSso call into a Binder transaction on the wrapped binder
 * and returns the string read from the reply.
 */
package com.sina.sso;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class RemoteSsoProxy implements RemoteSso {
    private IBinder binder;

    RemoteSsoProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public String getToken() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
            // The descriptor must equal the one RemoteSsoStub enforces, or the receiving side
            // throws before running the method.
            _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
            // Code 1 is dispatched to getToken by the stub; flags 0 makes the call block until the
            // reply arrives.
            binder.transact(1, _data, _reply, 0);
            // Rethrows here any exception the service wrote into the reply, before the result is
            // read.
            _reply.readException();
            _result = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public String getAccount() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
            _data.writeInterfaceToken("com.sina.sso.RemoteSSO");
            // Code 2 is dispatched to getAccount; swapping codes here or in the stub would return
            // the other value.
            binder.transact(2, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

}
