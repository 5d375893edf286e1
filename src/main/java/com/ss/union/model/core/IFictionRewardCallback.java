/*
 * Binder callback contract for reporting a fiction reward outcome: either a success carrying an
 * int reward, or a failure with a code and message. Stub.asInterface turns an IBinder into the
 * local Stub or a Proxy. Proxy methods write the descriptor token and then their arguments, and
 * transact with code 1 or 2. Stub.onTransact reads the arguments back in the same order and calls
 * the abstract method that the receiver implements. Both sides must keep the same descriptor,
 * codes and argument order.
 */
package com.ss.union.model.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public interface IFictionRewardCallback extends IInterface {
  void onFictionRewardSuccess(int reward) throws RemoteException;

  void onFictionRewardFailed(int code, String message) throws RemoteException;

  abstract class Stub extends Binder implements IFictionRewardCallback {
    /**
     * Checked by enforceInterface in onTransact; it must equal the token each Proxy method writes,
     * or the transaction is refused.
     */
    private static final String DESCRIPTOR = "com.ss.union.model.core.IFictionRewardCallback";

    static final int TRANSACTION_onFictionRewardSuccess = 1;

    static final int TRANSACTION_onFictionRewardFailed = 2;

    public static ChangeQuickRedirect changeQuickRedirect;

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.ss.union.model.core.IFictionRewardCallback
     * interface, generating a proxy if needed.
     */
    public static IFictionRewardCallback asInterface(IBinder obj) {
      // A supported PatchProxy result is returned in place of the lookup.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {obj}, null, changeQuickRedirect, true, 12137);
      if (proxyResult.isSupported) {
        return (IFictionRewardCallback) proxyResult.result;
      }
      // Null binder in, null out.
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A local implementation is returned as is; a remote binder gets a marshalling Proxy.
      if (((iin != null) && (iin instanceof IFictionRewardCallback))) {
        return ((IFictionRewardCallback) iin);
      }
      return new Stub.Proxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // A supported PatchProxy result decides the return value without dispatching.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, 12136);
      if (proxyResult.isSupported) {
        return (boolean) proxyResult.result;
      }
      switch (code) {
        // Descriptor query from the framework, answered with this interface's token.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case Stub.TRANSACTION_onFictionRewardSuccess: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          // For a call coming from another process, this runs on a Binder pool thread rather than
          // the main thread.
          this.onFictionRewardSuccess(_arg0);
          reply.writeNoException();
          return true;
        }
        case Stub.TRANSACTION_onFictionRewardFailed: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          // The code is read before the message because Proxy.onFictionRewardFailed writes them in
          // that order; a null message reads back as null.
          _arg1 = data.readString();
          this.onFictionRewardFailed(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default: {
          // Codes other than 1 and 2 go to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    private static class Proxy implements IFictionRewardCallback {
      public static ChangeQuickRedirect changeQuickRedirect;

      /**
       * Binder of the receiving side; all transactions go through it.
       */
      private IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void onFictionRewardSuccess(int reward) throws RemoteException {
        // When PatchProxy.proxy reports a supported result, nothing is sent.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {new Integer(reward)}, this, changeQuickRedirect, false, 12134);
        if (proxyResult.isSupported) {
          return;
        }
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(reward);
          // Blocking two-way call; readException rethrows any exception the receiver reported.
          mRemote.transact(Stub.TRANSACTION_onFictionRewardSuccess, _data, _reply, 0);
          _reply.readException();
        } finally {
          // Recycling in finally returns both Parcels to the pool even if transact fails.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onFictionRewardFailed(int code, String message) throws RemoteException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {new Integer(code), message}, this, changeQuickRedirect, false, 12135);
        if (proxyResult.isSupported) {
          return;
        }
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(code);
          // Written after code, in the order onTransact reads them.
          _data.writeString(message);
          mRemote.transact(Stub.TRANSACTION_onFictionRewardFailed, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
}
