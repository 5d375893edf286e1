/*
 * Binder callback contract through which one side reports fiction-info results to another,
 * possibly in a different process. A caller turns a received IBinder into this type with
 * Stub.asInterface, getting either the local Stub itself or a Proxy. Each Proxy method writes the
 * descriptor token and its arguments into a Parcel and sends them under a transaction code. On the
 * receiving side, Stub.onTransact reads the arguments back in the same order and calls the
 * matching abstract method. Every entry point first consults PatchProxy.proxy and skips its normal
 * body when that reports a supported result.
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

public interface IFictionInfoCallback extends IInterface {
  void onFictionInfoSuccess(Fiction fiction) throws RemoteException;

  void onRewardInfoGet(int reward, boolean hasVideo) throws RemoteException;

  void onGetFictionInfoFailed(int code, String message) throws RemoteException;

  abstract class Stub extends Binder implements IFictionInfoCallback {
    /**
     * Token written before every argument set and checked by enforceInterface on receipt; Proxy
     * and Stub must agree on it, and on the codes below, or calls are rejected or misrouted.
     */
    private static final String DESCRIPTOR = "com.ss.union.model.core.IFictionInfoCallback";

    /**
     * Codes start at 1, IBinder.FIRST_CALL_TRANSACTION; renumbering breaks any peer that still
     * uses the old numbers.
     */
    static final int TRANSACTION_onFictionInfoSuccess = 1;

    static final int TRANSACTION_onRewardInfoGet = 2;

    static final int TRANSACTION_onGetFictionInfoFailed = 3;

    public static ChangeQuickRedirect changeQuickRedirect;

    public Stub() {
      // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface find it,
      // so callers in the same process call the Stub directly without parceling.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.ss.union.model.core.IFictionInfoCallback
     * interface, generating a proxy if needed.
     */
    public static IFictionInfoCallback asInterface(IBinder obj) {
      // When PatchProxy.proxy reports a supported result, that result is returned and the lookup
      // below is skipped.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {obj}, null, changeQuickRedirect, true, 12133);
      if (proxyResult.isSupported) {
        return (IFictionInfoCallback) proxyResult.result;
      }
      // A null binder yields null, so callers must check the result.
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // If the binder belongs to this process, the local object is returned; otherwise the binder
      // is wrapped in a Proxy that marshals every call.
      if (((iin != null) && (iin instanceof IFictionInfoCallback))) {
        return ((IFictionInfoCallback) iin);
      }
      return new Proxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // A supported PatchProxy result replaces the whole dispatch below.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, 12132);
      if (proxyResult.isSupported) {
        return (boolean) proxyResult.result;
      }
      // Each case reads arguments in the exact order the matching Proxy method wrote them; any
      // mismatch would misread the Parcel.
      switch (code) {
        // INTERFACE_TRANSACTION is the framework's descriptor query; answering with DESCRIPTOR
        // lets the peer identify this interface.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_onFictionInfoSuccess: {
          data.enforceInterface(DESCRIPTOR);
          Fiction _arg0;
          // A leading int marks presence. 0 means the Proxy sent a null Fiction; any other value,
          // such as 1, means the fields written by Fiction.writeToParcel follow.
          if ((0 != data.readInt())) {
            _arg0 = Fiction.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.onFictionInfoSuccess(_arg0);
          // writeNoException is what the Proxy's readException expects for a normal return.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onRewardInfoGet: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          boolean _arg1;
          // Booleans travel as ints, and any nonzero value reads as true.
          _arg1 = (0 != data.readInt());
          this.onRewardInfoGet(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onGetFictionInfoFailed: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.onGetFictionInfoFailed(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default: {
          // Codes not handled here go to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    private static class Proxy implements IFictionInfoCallback {
      public static ChangeQuickRedirect changeQuickRedirect;

      /**
       * Remote binder that every call is sent through; asBinder hands it back so the proxy can be
       * passed on.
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
      public void onFictionInfoSuccess(Fiction fiction) throws RemoteException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {fiction}, this, changeQuickRedirect, false, 12129);
        if (proxyResult.isSupported) {
          return;
        }
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          // The token goes first so the Stub's enforceInterface can verify it before any argument
          // is read.
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((fiction != null)) {
            _data.writeInt(1);
            fiction.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          // Flags 0 makes this a two-way call: the thread blocks until the receiver replies, and
          // readException then rethrows any exception the receiver reported.
          mRemote.transact(Stub.TRANSACTION_onFictionInfoSuccess, _data, _reply, 0);
          _reply.readException();
        } finally {
          // Both Parcels are recycled in finally, so they return to the pool even when transact
          // throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onRewardInfoGet(int reward, boolean hasVideo) throws RemoteException {
        // The boolean is boxed as a Byte 1 or 0 for PatchProxy's argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {new Integer(reward), new Byte((hasVideo ? (byte) 1 : (byte) 0))}, this, changeQuickRedirect, false, 12130);
        if (proxyResult.isSupported) {
          return;
        }
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(reward);
          // true is sent as 1 and false as 0, matching the nonzero test in onTransact.
          _data.writeInt(((hasVideo) ? (1) : (0)));
          mRemote.transact(Stub.TRANSACTION_onRewardInfoGet, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onGetFictionInfoFailed(int code, String message) throws RemoteException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {new Integer(code), message}, this, changeQuickRedirect, false, 12131);
        if (proxyResult.isSupported) {
          return;
        }
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(code);
          // A null message survives the trip, because writeString and readString carry null.
          _data.writeString(message);
          mRemote.transact(Stub.TRANSACTION_onGetFictionInfoFailed, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
}
