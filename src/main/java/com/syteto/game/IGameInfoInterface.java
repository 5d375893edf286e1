/*
 * Binder interface of GameInfoService: passes device ids between game processes and the host.
 * Written in the form the AIDL compiler generates (Stub/Proxy over Binder).
 */
package com.syteto.game;

/**
 * Defines four remote calls, each keyed by a game app id String. fetchDid also carries a callback
 * binder, setGameDid carries a second String, isShowUserCenter returns a boolean, and cancelFetch
 * carries nothing more. Callers use asInterface to get either the local implementation or a Proxy
 * that marshals the arguments in declaration order. Stub.onTransact unmarshals them in that same
 * order and dispatches by transaction code. fetchDid has no return value, so the IGameInfoCallBack
 * it sends is the channel through which the implementation can answer.
 */
public interface IGameInfoInterface extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.syteto.game.IGameInfoInterface {
        /**
         * Token that leads every request Parcel and that enforceInterface compares against; a
         * caller built with a different string is rejected.
         */
        private static final java.lang.String DESCRIPTOR = "com.syteto.game.IGameInfoInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.syteto.game.IGameInfoInterface interface,
         * generating a proxy if needed.
         */
        public static com.syteto.game.IGameInfoInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local implementation is returned directly, so calls inside one process skip
            // Parcels.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.syteto.game.IGameInfoInterface))) {
                return ((com.syteto.game.IGameInfoInterface) iin);
            }
            return new com.syteto.game.IGameInfoInterface.Stub.Proxy(obj);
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
                case TRANSACTION_fetchDid: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    com.syteto.game.IGameInfoCallBack _arg1;
                    // The callback arrives as a raw binder; asInterface wraps it in a Proxy back
                    // to the caller's process, or yields null when the caller sent no callback.
                    _arg1 = com.syteto.game.IGameInfoCallBack.Stub.asInterface(data.readStrongBinder());
                    // The implementation receives the callback object itself, so it can hold on to
                    // it and answer after this transaction has returned.
                    this.fetchDid(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setGameDid: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    // Read second, matching the Proxy, which writes gameAppId and then did.
                    _arg1 = data.readString();
                    this.setGameDid(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isShowUserCenter: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.isShowUserCenter(_arg0);
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false, written after the
                    // no-exception header.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_cancelFetch: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.cancelFetch(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.syteto.game.IGameInfoInterface {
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
            public void fetchDid(java.lang.String gameAppId, com.syteto.game.IGameInfoCallBack callBack) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(gameAppId);
                    // A null callBack becomes a null binder, which the Stub side turns back into a
                    // null callback.
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_fetchDid, _data, _reply, 0);
                    // Rethrows an exception the remote side wrote into the reply in place of the
                    // normal header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setGameDid(java.lang.String gameAppId, java.lang.String did) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(gameAppId);
                    // Order must match the two readString calls in onTransact, or gameAppId and
                    // did swap on the other side.
                    _data.writeString(did);
                    mRemote.transact(Stub.TRANSACTION_setGameDid, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isShowUserCenter(java.lang.String gameAppId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(gameAppId);
                    mRemote.transact(Stub.TRANSACTION_isShowUserCenter, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int reads as true; this must come after readException, which
                    // consumes the header written before the value.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // Returned after the finally block has recycled both Parcels; the value was
                // already copied out.
                return _result;
            }

            @Override
            public void cancelFetch(java.lang.String gameAppId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(gameAppId);
                    mRemote.transact(Stub.TRANSACTION_cancelFetch, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION; inserting a method shifts
         * every later code on both sides.
         */
        static final int TRANSACTION_fetchDid = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setGameDid = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_isShowUserCenter = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_cancelFetch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    public void fetchDid(java.lang.String gameAppId, com.syteto.game.IGameInfoCallBack callBack) throws android.os.RemoteException;

    public void setGameDid(java.lang.String gameAppId, java.lang.String did) throws android.os.RemoteException;

    public boolean isShowUserCenter(java.lang.String gameAppId) throws android.os.RemoteException;

    public void cancelFetch(java.lang.String gameAppId) throws android.os.RemoteException;
}
