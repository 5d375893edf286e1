/*
 * Binder interface of BackMainService: a game process asks the host to come to the front.
 * Written in the form the AIDL compiler generates (Stub/Proxy over Binder).
 */
package com.syteto;

/**
 * Declares three calls the host answers over Binder; Stub is the side that runs them and Proxy the
 * side that sends them, and both must write and read each call's data in the same order.
 */
public interface IBackAidlInterface extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.syteto.IBackAidlInterface {
        /**
         * Written as the interface token by every Proxy call and checked by enforceInterface in
         * onTransact, so both processes must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.syteto.IBackAidlInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.syteto.IBackAidlInterface interface,
         * generating a proxy if needed.
         */
        public static com.syteto.IBackAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the process that owns the Binder this finds the Stub itself, and calls go
            // straight to it without any Parcel; elsewhere a Proxy wraps the Binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.syteto.IBackAidlInterface))) {
                return ((com.syteto.IBackAidlInterface) iin);
            }
            return new com.syteto.IBackAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // INTERFACE_TRANSACTION is the system's query for the descriptor; it carries no
                // arguments.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_callMainApi: {
                    // Rejects a Parcel whose leading token is not DESCRIPTOR, which each Proxy
                    // call writes first.
                    data.enforceInterface(descriptor);
                    android.os.Bundle _arg0;
                    // The int before the Bundle is a presence flag: 1 means a Bundle follows, 0
                    // means the caller passed null.
                    if ((0 != data.readInt())) {
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.callMainApi(_arg0);
                    // writeNoException puts the success header that the Proxy's readException
                    // consumes before anything else in the reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getGameUserCenterIntent: {
                    data.enforceInterface(descriptor);
                    android.content.Intent _result = this.getGameUserCenterIntent();
                    reply.writeNoException();
                    // After the header the reply mirrors the argument format: 1 and the Intent, or
                    // 0 for null, which the Proxy turns back into null.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getQuestFeedbackIntent: {
                    data.enforceInterface(descriptor);
                    android.os.Bundle _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    android.content.Intent _result = this.getQuestFeedbackIntent(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Runs in the caller's process; each method packs its arguments into a Parcel, sends it
         * through transact and unpacks the reply, waiting for the other side to return since the
         * flags are 0.
         */
        private static class Proxy implements com.syteto.IBackAidlInterface {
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
            public void callMainApi(android.os.Bundle bundle) throws android.os.RemoteException {
                // Both Parcels come from the shared pool and go back in the finally block, even
                // when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((bundle != null)) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_callMainApi, _data, _reply, 0);
                    // Rethrows an exception the Stub side reported; on success it only skips the
                    // header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public android.content.Intent getGameUserCenterIntent() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.content.Intent _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getGameUserCenterIntent, _data, _reply, 0);
                    _reply.readException();
                    // Reads the presence flag the Stub wrote; 0 gives null rather than an empty
                    // Intent.
                    if ((0 != _reply.readInt())) {
                        _result = android.content.Intent.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public android.content.Intent getQuestFeedbackIntent(android.os.Bundle bundle) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.content.Intent _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((bundle != null)) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_getQuestFeedbackIntent, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = android.content.Intent.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes are counted from FIRST_CALL_TRANSACTION in the order of the methods; Stub and
         * Proxy share these constants, and both processes must use the same numbering or a call
         * runs the wrong method.
         */
        static final int TRANSACTION_callMainApi = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getGameUserCenterIntent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getQuestFeedbackIntent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    /**
     * Delivers the Bundle, which may be null, to the host; nothing but a possible exception comes
     * back.
     */
    public void callMainApi(android.os.Bundle bundle) throws android.os.RemoteException;

    public android.content.Intent getGameUserCenterIntent() throws android.os.RemoteException;

    public android.content.Intent getQuestFeedbackIntent(android.os.Bundle bundle) throws android.os.RemoteException;
}
