/*
 * Binder interface with no methods of its own. Stub.asInterface turns a raw binder into it,
 * reusing the local object in the same process or wrapping a remote binder in Proxy.
 */
package app.auth.account.api.model.response;

import android.os.IBinder;
import android.os.IInterface;

import app.auth.account.api.binder.base.BaseProxy;

/**
 * The account-accessor binder that a resolve-account response carries.
 */
public interface AccountAccessor extends IInterface {

    String DESCRIPTOR = "app.auth.account.api.model.response.ContainerConfig";

    final class Stub {
        /**
         * Null gives null, a binder of this process gives its local object, any other a Proxy.
         */
        public static AccountAccessor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Finds a local object only when one was attached to this binder under DESCRIPTOR.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AccountAccessor) {
                return (AccountAccessor) local;
            }
            return new Proxy(binder);
        }
    }

    /**
     * Adds nothing to BaseProxy; it only ties the binder to DESCRIPTOR.
     */
    final class Proxy extends BaseProxy implements AccountAccessor {
        public Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
