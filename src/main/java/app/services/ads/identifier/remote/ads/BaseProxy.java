/*
 * Base for binder proxies. obtainRequestParcel starts each call's data parcel with the interface
 * token, and transactAndRead sends that parcel to the remote binder and returns the reply once it
 * has been checked for a marshalled exception. Callers write their arguments into the parcel
 * between the two calls, and then own the reply they get back.
 */
package app.services.ads.identifier.remote.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    // 创建请求包裹（Request Parcel）
    public final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        // 写入接口描述符（用于服务识别）
        data.writeInterfaceToken(descriptor);
        return data;
    }

    // 发送事务并处理响应
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        // On success the reply goes back to the caller still open and must be recycled there; on a
        // RemoteException or RuntimeException it is recycled here before rethrowing.
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous, so reply is filled when transact returns.
            remote.transact(code, data, reply, 0);
            // 检查远程异常
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle(); // 仅在发生异常时回收
            throw e;
        } finally {
            data.recycle(); // 请求包裹始终回收
        }
    }
}
