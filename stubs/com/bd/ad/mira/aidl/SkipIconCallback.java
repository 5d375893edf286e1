package com.bd.ad.mira.aidl;

import android.os.RemoteException;

import android.os.Parcelable;

/** Stand-in for the plug-in host's AIDL callback that receives the ad-skip icon state. */
public interface SkipIconCallback {
    void onResult(Parcelable bean) throws RemoteException;
}
