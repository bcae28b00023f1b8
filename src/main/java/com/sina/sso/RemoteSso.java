/*
 * Binder interface with two remote calls, each returning a string: an account and a token.
 */
package com.sina.sso;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteSso extends IInterface {
    String getAccount() throws RemoteException;

    String getToken() throws RemoteException;
}
