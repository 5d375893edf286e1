/*
 * Result callback of an ad-coupon consume request (ad skip).
 * Written in the form the AIDL compiler generates (Stub/Proxy over Binder).
 */
package com.syteto.adskip;

/**
 * Carries two signals without arguments, success or failure of an ad-skip coupon request, from one
 * process to another over Binder. The receiving process implements Stub. The calling side gets the
 * interface through asInterface and calls onSuccess or onFail. The Proxy turns each call into a
 * Parcel that holds only the interface token, and sends it with a transaction code.
 * Stub.onTransact maps that code back to the method of the same name, so both sides must agree on
 * the codes and the descriptor. The Proxy waits for the reply and rethrows any exception the
 * remote side wrote.
 */
public interface IAdSkipCallback extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.syteto.adskip.IAdSkipCallback {
        /**
         * Interface token written first into every request and checked on receipt; both processes
         * must use the identical string or enforceInterface rejects the call.
         */
        private static final java.lang.String DESCRIPTOR = "com.syteto.adskip.IAdSkipCallback";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, so callers in
            // the same process skip marshalling entirely.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.syteto.adskip.IAdSkipCallback interface,
         * generating a proxy if needed.
         */
        public static com.syteto.adskip.IAdSkipCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process and is returned as is;
            // otherwise every call goes through a new Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.syteto.adskip.IAdSkipCallback))) {
                return ((com.syteto.adskip.IAdSkipCallback) iin);
            }
            return new com.syteto.adskip.IAdSkipCallback.Stub.Proxy(obj);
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
                case TRANSACTION_onSuccess: {
                    // Throws before the callback runs when the Parcel's leading token differs from
                    // DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    this.onSuccess();
                    // Written after the method returns; the Proxy's readException consumes this
                    // header.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFail: {
                    data.enforceInterface(descriptor);
                    this.onFail();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.syteto.adskip.IAdSkipCallback {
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
            public void onSuccess() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes a blocking two-way call: the thread waits until the remote
                    // onSuccess has returned.
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both Parcels go back to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFail() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onFail, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order; both processes must
         * use the same offsets or a call reaches the wrong method.
         */
        static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onFail = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public void onSuccess() throws android.os.RemoteException;

    public void onFail() throws android.os.RemoteException;
}
