package com.bd.ad.mira.aidl;

import android.os.RemoteException;

/** Stand-in for the plug-in host's AIDL callback that receives the ad-skip result. */
public interface SkipResultCallback {
    void onSuccess() throws RemoteException;

    void onFail(int code, String message) throws RemoteException;
}
