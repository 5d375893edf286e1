/*
 * Binder interface of MsgTransService: game processes hand bundles to the host.
 * Written in the form the AIDL compiler generates (Stub/Proxy over Binder).
 */
package com.syteto.is;

/**
 * Carries one optional Bundle over Binder to the process that implements Stub, with no return
 * value. The Proxy writes the interface token, a presence flag and, when the Bundle is present,
 * its serialized form. Stub.onTransact checks the token, reads the flag and rebuilds the Bundle
 * through Bundle.CREATOR before calling onMsgTrans. The call waits for the implementation to
 * return, and an exception raised there reaches the caller through readException.
 */
public interface IMsgTransAidlInterface extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.syteto.is.IMsgTransAidlInterface {
        private static final java.lang.String DESCRIPTOR = "com.syteto.is.IMsgTransAidlInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.syteto.is.IMsgTransAidlInterface interface,
         * generating a proxy if needed.
         */
        public static com.syteto.is.IMsgTransAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A local implementation is returned directly, so callers in the same process skip
            // Parcel copying.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.syteto.is.IMsgTransAidlInterface))) {
                return ((com.syteto.is.IMsgTransAidlInterface) iin);
            }
            return new com.syteto.is.IMsgTransAidlInterface.Stub.Proxy(obj);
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
                case TRANSACTION_onMsgTrans: {
                    data.enforceInterface(descriptor);
                    android.os.Bundle _arg0;
                    // A nonzero flag means a Bundle follows; a zero flag yields null, so the
                    // implementation can receive null.
                    if ((0 != data.readInt())) {
                        // Consumes exactly the data Bundle.writeToParcel wrote on the Proxy side.
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onMsgTrans(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.syteto.is.IMsgTransAidlInterface {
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
            public void onMsgTrans(android.os.Bundle bundle) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((bundle != null)) {
                        // The 1 flag must come before the Bundle so the Stub knows to read one; a
                        // null bundle writes only 0.
                        _data.writeInt(1);
                        // Flags 0: the Bundle is written as an argument, not as a return value.
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Blocking two-way call; the thread waits for onMsgTrans to finish on the
                    // other side.
                    mRemote.transact(Stub.TRANSACTION_onMsgTrans, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycled in finally so both pooled Parcels return even when the call throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Offset 0 from FIRST_CALL_TRANSACTION; both processes must agree on it.
         */
        static final int TRANSACTION_onMsgTrans = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void onMsgTrans(android.os.Bundle bundle) throws android.os.RemoteException;
}
