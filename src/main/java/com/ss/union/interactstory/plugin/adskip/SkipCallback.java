package com.ss.union.interactstory.plugin.adskip;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.bd.ad.mira.aidl.SkipIconCallback;
import com.bd.ad.mira.aidl.SkipResultCallback;

/**
 * Binder interface that AdSkipService hands to a running game: may the skip icon show, and skip
 * this ad with a coupon.
 */
public interface SkipCallback extends IInterface {

    void canShowSkipIcon(String packageName, SkipIconCallback iconCallback) throws RemoteException;

    void handleSkipAdRequest(Bundle bundle, SkipResultCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements SkipCallback {
        private static final String DESCRIPTOR = "com.ss.union.interactstory.plugin.adskip.SkipCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SkipCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof SkipCallback ? (SkipCallback) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
