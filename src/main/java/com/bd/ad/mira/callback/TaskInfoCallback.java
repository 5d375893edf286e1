/*
 * Defines a Binder callback that delivers either a task model or a task result code and message,
 * along with the Stub and Proxy that move those calls between processes. Stub.asInterface returns
 * the local object when caller and callee share a process, and a Proxy otherwise. Proxy methods
 * marshal their arguments into a Parcel under transaction codes 1 and 2. Stub.onTransact
 * unmarshals them in the same order and calls the implementation. The ReadTaskModel argument may
 * be null, which is sent as a leading 0 flag in place of the object's fields.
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
import com.ss.union.model.taskcenter.ReadTaskModel;

public interface TaskInfoCallback extends IInterface {
    /**
     * On the remote side the model is rebuilt from the parcel by ReadTaskModel.CREATOR, and it may
     * be null.
     */
    void onTaskInfo(ReadTaskModel model) throws RemoteException;

    void onTaskResult(int status, String msg) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements TaskInfoCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Wire identifier used as the interface token in both directions; it must equal the peer's
         * value.
         */
        private static final String DESCRIPTOR = "com.bd.ad.mira.game.IGameTaskInfoCallBack";
        /**
         * Transaction codes shared with the remote side: 1 for onTaskInfo, 2 for onTaskResult.
         */
        static final int TRANSACTION_onTaskInfo = 1;
        static final int TRANSACTION_onTaskResult = 2;

        /**
         * Cast an IBinder object into an com.bd.ad.mira.game.IGameTaskInfoCallBack interface,
         * generating a proxy if needed.
         */
        public static TaskInfoCallback asInterface(IBinder obj) {
            // When the patch hook reports isSupported, its result is returned and the lookup below
            // is skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 31);
            if (proxy.isSupported) {
                return (TaskInfoCallback) proxy.result;
            }
            if ((obj == null)) {
                return null;
            }
            // A same-process caller gets the Stub itself and skips parceling; a remote binder is
            // wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof TaskInfoCallback))) {
                return ((TaskInfoCallback) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{code, data, reply, flags}, this, changeQuickRedirect, false, 30);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onTaskInfo: {
                    // enforceInterface throws if the token written by the caller is not this
                    // descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    ReadTaskModel _arg0;
                    // A leading int of 0 means the Proxy sent null. Any other value means the
                    // model's fields follow, for example a flag of 1 followed by what
                    // writeToParcel wrote.
                    if ((0 != data.readInt())) {
                        _arg0 = ReadTaskModel.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onTaskInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onTaskResult: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Status and message are read in the same order onTaskResult's Proxy writes
                    // them.
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onTaskResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes other than the two above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements TaskInfoCallback {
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
            public void onTaskInfo(ReadTaskModel model) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 28).isSupported) {
                    return;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The presence flag must come before the model's fields so that onTransact can
                    // tell null from an object before reading any further.
                    if ((model != null)) {
                        _data.writeInt(1);
                        // Flags 0 write the model as an ordinary argument, not as a return value.
                        model.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // A blocking call: the reply is filled only after the remote handler returns,
                    // and readException then rethrows any remote failure.
                    this.remote.transact(Stub.TRANSACTION_onTaskInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Pooled parcels are recycled in finally even if the transaction throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onTaskResult(int status, String msg) throws RemoteException {
                if (PatchProxy.proxy(new Object[]{status, msg}, this, changeQuickRedirect, false, 29).isSupported) {
                    return;
                }
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    _data.writeString(msg);
                    this.remote.transact(Stub.TRANSACTION_onTaskResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

}
