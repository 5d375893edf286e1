/*
 * Defines a two-method Binder callback for reward events, together with the code that carries
 * those calls between processes. A caller turns an IBinder into the interface with
 * Stub.asInterface and gets either the same-process object or a Proxy. The Proxy writes the
 * descriptor and the arguments into a Parcel and sends them under a transaction code. On the
 * receiving side, Stub.onTransact checks the descriptor, reads the arguments in the same order and
 * calls the concrete onReward or onRewardInfo. Both sides must agree on the descriptor string and
 * the transaction numbers, so changing either on one side only breaks the link.
 */
package com.bd.ad.mira.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public interface DrawRewardCallback extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements DrawRewardCallback {
        /**
         * Passed to every PatchProxy.proxy call in Stub; when that call reports isSupported, its
         * result replaces the method's own body.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Wire identifier that the Proxy writes as the interface token and onTransact checks. It
         * must match the peer exactly, even though it differs from this interface's Java name.
         */
        private static final String DESCRIPTOR = "com.bd.ad.mira.game.IGameDrawRewardCallBack";
        /**
         * Transaction code 1 dispatches to onReward and code 2 to onRewardInfo; these values are
         * the wire contract with the remote side.
         */
        static final int TRANSACTION_onFinish = 1;
        static final int TRANSACTION_onInfo = 2;

        /**
         * Cast an IBinder object into an com.bd.ad.mira.game.IGameDrawRewardCallBack interface,
         * generating a proxy if needed.
         */
        public static DrawRewardCallback asInterface(IBinder obj) {
            // When the patch hook reports isSupported, its result is returned and the lookup below
            // is skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 27);
            if (proxy.isSupported) {
                return (DrawRewardCallback) proxy.result;
            }
            if ((obj == null)) {
                return null;
            }
            // In the same process queryLocalInterface returns the Stub itself, so calls go
            // straight to it without parceling; otherwise a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof DrawRewardCallback))) {
                return ((DrawRewardCallback) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{code, data, reply, flags}, this, changeQuickRedirect, false, 26);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            switch (code) {
                // INTERFACE_TRANSACTION asks for the descriptor and is answered without an
                // interface check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onFinish: {
                    // enforceInterface throws if the caller's token is not this descriptor, so a
                    // mismatched peer never reaches the handlers.
                    data.enforceInterface(DESCRIPTOR);
                    this.onReward();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Arguments are read in the order the Proxy wrote them, the int status first
                    // and then the string message; reordering either side breaks decoding.
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onRewardInfo(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements DrawRewardCallback {
            public static ChangeQuickRedirect changeQuickRedirect;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onReward() throws RemoteException {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24).isSupported) {
                    return;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking call: the thread waits until the remote
                    // onTransact has run and filled the reply.
                    this.remote.transact(Stub.TRANSACTION_onFinish, _data, _reply, 0);
                    // Rethrows on this side any exception the remote side recorded in the reply in
                    // place of writeNoException.
                    _reply.readException();
                } finally {
                    // Both parcels come from the shared pool, so they are recycled in finally even
                    // when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onRewardInfo(int status, String msg) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{status, msg}, this, changeQuickRedirect, false, 25).isSupported) {
                    return;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    _data.writeString(msg);
                    this.remote.transact(Stub.TRANSACTION_onInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Sent as transaction 1 and carries no arguments.
     */
    void onReward() throws RemoteException;

    void onRewardInfo(int status, String msg) throws RemoteException;
}
