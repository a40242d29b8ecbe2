/*
 * Binder interface whose Stub turns a received IBinder back into an IObjectWrapper, giving the
 * local object within one process and a Proxy across processes.
 */
package app.fragment;

import android.os.IBinder;
import android.os.IInterface;

import app.auth.account.api.binder.api.BaseStub;
import app.auth.account.api.binder.base.BaseProxy;

/**
 * Handle to an object, passed between processes as a binder.
 */
public interface IObjectWrapper extends IInterface {

    /**
     * Stub and Proxy both pass this token to their base classes, so a binder is only recognised as
     * this interface when both sides use the same string.
     */
    String DESCRIPTOR = "app.fragment.CertResult";

    /**
     * Local side: the binder of an object of this process.
     */
    abstract class Stub extends BaseStub implements IObjectWrapper {

        public Stub() {
            super(DESCRIPTOR);
        }

        /**
         * Null gives null, a binder of this process gives its local object, any other a Proxy.
         */
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds an object only for a binder that lives in this process;
            // the instanceof check also keeps out a local object of another type.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            // A remote binder is wrapped in a new Proxy on every call, so two calls give two
            // distinct proxies.
            return new Proxy(binder);
        }

        public static final class Proxy extends BaseProxy implements IObjectWrapper {
            /**
             * Adds no methods; everything comes from BaseProxy with this interface's token.
             */
            public Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
