/*
 * Turns a binder handed back by a bound service into an AdvertisingIdService. The descriptor
 * lookup decides whether the service object lives in this process and can be used directly, or
 * must be reached through an AdvertisingIdServiceProxy.
 */
package app.services.ads.identifier.remote.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends BaseStub implements AdvertisingIdService {
    /**
     * Returns null for a null binder, so callers must check before use.
     */
    public static AdvertisingIdService asInterface(IBinder binder) {
        AdvertisingIdService adIdService = null;

        // 直接使用服务端的描述符字符串
        if (binder != null) {
            // This descriptor must equal the one AdvertisingIdServiceProxy writes, or the local lookup
            // misses.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // queryLocalInterface returns null for a binder that belongs to another process, so
            // the instanceof check fails and the else branch wraps that binder in a proxy.
            if (localInterface instanceof AdvertisingIdService) {
                // 如果是同进程服务，直接返回实现对象
                adIdService = (AdvertisingIdService) localInterface;
            } else {
                // 如果是跨进程服务，返回Proxy AdvertisingIdServiceProxy
                adIdService = new AdvertisingIdServiceProxy(binder);
            }
        }
        return adIdService;
    }
}
