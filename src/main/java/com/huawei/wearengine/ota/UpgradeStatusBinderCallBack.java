/*
 * Binder IPC interface for a single callback, onStatus, which carries a Device and a status
 * string. The Proxy writes the call into a parcel and sends it through the remote binder. The Stub
 * on the receiving side reads it back, forwards it to an UpgradeStatusCallBack, and returns the
 * device in the reply. A device always travels behind an int flag, 1 when present and 0 when null,
 * and both sides must use the same descriptor and field order.
 */
package com.huawei.wearengine.ota;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.wearengine.device.Device;

public interface UpgradeStatusBinderCallBack extends IInterface  {
  String DESCRIPTOR = "com.huawei.wearengine.ota.UpgradeStatusBinderCallBack";
  
  void onStatus(Device device, String status) throws RemoteException;
  
  public static abstract class Stub extends Binder implements UpgradeStatusBinderCallBack {
    public static final int TRANSACTION_onStatus = 0;
    
    private static class Proxy implements UpgradeStatusBinderCallBack {
      private IBinder remote;
      
      Proxy(IBinder remote) {
        this.remote = remote;
      }
      
      @Override
      public IBinder asBinder() {
        return this.remote;
      }
      
      @Override
      public void onStatus(Device device, String status) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
          parcel1.writeInterfaceToken("com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
          // The flag lets the receiver tell a null device apart, mirroring the check in
          // onTransact.
          if (device != null) {
            parcel1.writeInt(1);
            device.writeToParcel(parcel1, 0);
          } else {
            parcel1.writeInt(0);
          } 
          parcel1.writeString(status);
          if (!this.remote.transact(1, parcel1, parcel2, 0)) {
            // A failed transaction is not reported to the caller.
            int transactionCode = UpgradeStatusBinderCallBack.Stub.TRANSACTION_onStatus;
          }
          // Rethrows any exception the receiving side recorded in the reply.
          parcel2.readException();
          // A device sent back in the reply updates the caller's object in place.
          if (parcel2.readInt() != 0) {
            device.readFromParcel(parcel2);
          } 
        } finally {
          // Recycling in finally returns both parcels to the pool even when the call throws.
          parcel2.recycle();
          parcel1.recycle();
        } 
      }
    }
    
    public Stub() {
      // Registering the descriptor lets queryLocalInterface find this object when the caller is in
      // the same process.
      attachInterface(this, "com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
    }
    
    public static UpgradeStatusBinderCallBack asInterface(IBinder binder) {
      if (binder == null)
        return null; 
      IInterface iInterface = binder.queryLocalInterface("com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
      // A caller in the same process gets the stub itself and skips parcel marshalling, while one
      // in another process gets a Proxy.
      return (iInterface != null && iInterface instanceof UpgradeStatusBinderCallBack) ? (UpgradeStatusBinderCallBack)iInterface : new Proxy(binder);
    }
    
    @Override
    public IBinder asBinder() {
      return this;
    }
    
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      Device device;
      // 1598968902 is the interface descriptor query
      if (code != 1598968902) {
        if (code != 1) {
          return super.onTransact(code, data, reply, flags);
        }
        // Checks the token written by writeInterfaceToken and throws SecurityException if it does
        // not match.
        data.enforceInterface("com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
        if (data.readInt() != 0) {
          device = Device.CREATOR.createFromParcel(data);
        } else {
          device = null;
        } 
        String str = data.readString();
        // The stub must be an instance of a, or this cast throws ClassCastException.
        UpgradeStatusCallBack upgradeStatusCallBack = ((com.huawei.wearengine.ota.a)this).b;
        // With no callback set, the status is dropped, but a reply is still written.
        if (upgradeStatusCallBack != null)
          upgradeStatusCallBack.onStatus(device, CallResult.createSuccessCall(), str); 
        reply.writeNoException();
        if (device != null) {
          reply.writeInt(1);
          // Flag 1 marks the device as a return value in the reply.
          device.writeToParcel(reply, 1);
        } else {
          reply.writeInt(0);
        } 
        return true;
      } 
      reply.writeString("com.huawei.wearengine.ota.UpgradeStatusBinderCallBack");
      return true;
    }
  }
}
