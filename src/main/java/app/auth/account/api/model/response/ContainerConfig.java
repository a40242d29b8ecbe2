package app.auth.account.api.model.response;

import android.os.IBinder;
import android.os.IInterface;

import app.auth.account.api.binder.base.AbstractDataBuffer;

/**
 * The account-accessor binder that a resolve-account response carries.
 */
public interface ContainerConfig extends IInterface {

    String DESCRIPTOR = "app.auth.account.api.model.response.ContainerConfig";

    final class Stub {
        /**
         * Null gives null, a binder of this process gives its local object, any other a Proxy.
         */
        public static ContainerConfig asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ContainerConfig) {
                return (ContainerConfig) local;
            }
            return new Proxy(binder);
        }
    }

    final class Proxy extends AbstractDataBuffer implements ContainerConfig {
        public Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
