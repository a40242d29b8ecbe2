package app.services.ads.identifier.remote.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class OnCompleteListener extends BooleanTokenBuffer implements BatchResult {
    /**
     * Returns null for a null binder, so callers must check before use.
     */
    public static BatchResult asInterface(IBinder binder) {
        BatchResult adIdService = null;

        // 直接使用服务端的描述符字符串
        if (binder != null) {
            // This descriptor must equal the one ContainerSource writes, or the local lookup
            // misses.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            if (localInterface instanceof BatchResult) {
                // 如果是同进程服务，直接返回实现对象
                adIdService = (BatchResult) localInterface;
            } else {
                // 如果是跨进程服务，返回Proxy ContainerSource
                adIdService = new ContainerSource(binder);
            }
        }
        return adIdService;
    }
}
