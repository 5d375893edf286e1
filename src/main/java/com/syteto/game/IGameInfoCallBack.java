/*
 * Callback of IGameInfoInterface.fetchDid: receives a game's device id.
 * Written in the form the AIDL compiler generates (Stub/Proxy over Binder).
 */
package com.syteto.game;

/**
 * Delivers a single String, a device id, back to the process that asked for it, over Binder. The
 * caller implements Stub and passes it along as a binder. Whoever holds the resulting Proxy calls
 * onDidFetch, which writes the interface token and then the string into a Parcel. Stub.onTransact
 * reads them back in the same order before invoking the implementation. The call blocks until the
 * remote method returns, and an exception raised there is rethrown from readException.
 */
public interface IGameInfoCallBack extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.syteto.game.IGameInfoCallBack {
        private static final java.lang.String DESCRIPTOR = "com.syteto.game.IGameInfoCallBack";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.syteto.game.IGameInfoCallBack interface,
         * generating a proxy if needed.
         */
        public static com.syteto.game.IGameInfoCallBack asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Finds the local implementation when the binder is in this process, so no Proxy is
            // made and nothing is copied through a Parcel.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.syteto.game.IGameInfoCallBack))) {
                return ((com.syteto.game.IGameInfoCallBack) iin);
            }
            return new com.syteto.game.IGameInfoCallBack.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onDidFetch: {
                    // Throws if the Parcel's token is not this interface's descriptor, so a
                    // mismatched caller never reaches onDidFetch.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // A null did written by the Proxy arrives here as null.
                    _arg0 = data.readString();
                    this.onDidFetch(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.syteto.game.IGameInfoCallBack {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onDidFetch(java.lang.String did) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Must follow the token and match the single readString in onTransact; adding
                    // arguments means changing both sides in the same order.
                    _data.writeString(did);
                    mRemote.transact(Stub.TRANSACTION_onDidFetch, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycled in finally so the pooled Parcels return even if the remote side
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_onDidFetch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void onDidFetch(java.lang.String did) throws android.os.RemoteException;
}
