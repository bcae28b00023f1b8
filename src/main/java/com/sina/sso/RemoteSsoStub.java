/*
 * Service-side base for RemoteSso. Subclasses supply getToken and getAccount, and onTransact
 * unpacks each incoming transaction, calls the matching method and writes its result into the
 * reply. asInterface gives callers either a local implementation or a RemoteSsoProxy wrapping the
 * binder.
 */
package com.sina.sso;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub that dispatches incoming transactions to the RemoteSso methods.
 */
public abstract class RemoteSsoStub extends Binder implements RemoteSso {

    public static RemoteSso asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // If the binder has a local RemoteSso registered under this descriptor, it is returned as
        // is and calls skip parceling; otherwise they go through a proxy.
        IInterface iin = obj.queryLocalInterface("com.sina.sso.RemoteSSO");
        if (iin != null && iin instanceof RemoteSso) {
            return ((RemoteSso) iin);
        } else {
            return new RemoteSsoProxy(obj);
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {

                // Answers the framework's descriptor query with the same descriptor the proxy
                // writes.
                reply.writeString("com.sina.sso.RemoteSSO");
                return true;
            }
            case 1: {

                // Throws if the caller wrote a different descriptor, so no method runs on a
                // mismatched request.
                data.enforceInterface("com.sina.sso.RemoteSSO");
                String _result = this.getToken();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case 2: {

                data.enforceInterface("com.sina.sso.RemoteSSO");
                String _result = this.getAccount();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            default:
                break;
        }
        // Unknown codes fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
