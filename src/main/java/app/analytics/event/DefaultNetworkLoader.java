/*
 * Pairs an Android Context with an ExecutorService. The executor is either supplied by the caller
 * or built by the ExecutorFactory that FactoryHolder returns. Both fields are final and set once
 * in a constructor.
 */
package app.analytics.event;

import android.content.Context;

import app.annotation.constructors.ConstructorMarker;
import app.sdk.internal.analytics.event.core.ExecutorFactory;
import app.sdk.internal.analytics.event.core.FactoryHolder;

import java.util.concurrent.ExecutorService;

public final class DefaultNetworkLoader {

    public final ExecutorService executor;

    public final Context context;

    /**
     * Integer.valueOf returns cached Integer instances for small values such as 0 and 1.
     */
    public static final Integer ZERO = boxInt(0);
    public static final Integer ONE = boxInteger(1);

    @ConstructorMarker
    public DefaultNetworkLoader(Context context, ExecutorService executorService) {
        this.context = context;
        this.executor = executorService;
    }

    public DefaultNetworkLoader(Context context) {
        // Falls back to an executor that the shared factory builds from ExecutorHolder.NETWORK_LOADER_THREADS.
        this(context, executorFor(factory(), ExecutorHolder.NETWORK_LOADER_THREADS));
    }

    public static Integer boxInt(int i) {
        return Integer.valueOf(i);
    }

    public static Integer boxInteger(int i) {
        return Integer.valueOf(i);
    }

    public static ExecutorFactory factory() {
        return FactoryHolder.getFactory();
    }

    /**
     * The thread count goes straight to factory.newExecutor, and what it means is decided by that
     * factory.
     */
    public static ExecutorService executorFor(ExecutorFactory factory, int threads) {
        return factory.newExecutor(threads);
    }
}
