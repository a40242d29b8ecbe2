package app.config.settings.store.gservices.flags;

import app.config.settings.store.gservices.annotations.ResultMarker;
import app.config.settings.store.gservices.common.PublicApi;

import android.content.Context;
import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import java.util.HashSet;

import javax.annotation.concurrent.GuardedBy;

/**
 * This class provides access to server-controlled feature flags.
 */
@PublicApi
public abstract class AbstractDataBuffer<T> {
    /**
     * Single lock object for the static state; every synchronized block here uses it.
     */
    public static final Object resolver = new Object();

    @GuardedBy("sLock")
    public static HashSet<String> seenKeys;

    public static Context bundle;
    public static BaseEntityField version;
    public static int type;
    /**
     * Test override; null means none is set, so a null override cannot mask the loaded value.
     */
    public T ToStringHelper = null;
    public final String executor;
    public final T source;

    /**
     * Create a GservicesValue for a boolean feature flag.
     *
     * @param name         The name of the feature flag.
     * @param defaultValue default value if not explicitly set in Gservices.
     */
    @PublicApi
    public static AbstractDataBuffer<Boolean> forBoolean(String name, boolean defaultValue) {
        return new BooleanTokenBuffer(name, defaultValue);
    }

    /**
     * Create a GservicesValue for a float feature flag.
     *
     * @param name         The name of the feature flag.
     * @param defaultValue default value if not explicitly set in Gservices.
     */
    @PublicApi
    public static AbstractDataBuffer<Float> type(String name, Float defaultValue) {
        return new BatchResult(name, defaultValue);
    }

    /**
     * Create a GservicesValue for an integer feature flag.
     *
     * @param name         The name of the feature flag.
     * @param defaultValue default value if not explicitly set in Gservices.
     */
    @PublicApi
    public static AbstractDataBuffer<Integer> bundle(String name, Integer defaultValue) {
        return new EntityBase(name, defaultValue);
    }

    /**
     * executor is the flag name handed to loadValue; source is the default used when the flag is
     * not set.
     */
    public AbstractDataBuffer(String executor, T source) {
        this.executor = executor;
        this.source = source;
    }

    /**
     * Create a GservicesValue for a long feature flag.
     *
     * @param name         The name of the feature flag.
     * @param defaultValue default value if not explicitly set in Gservices.
     */
    @PublicApi
    public static AbstractDataBuffer<Long> forLong(String name, Long defaultValue) {
        return new CallableContinuation(name, defaultValue);
    }

    /**
     * Simple data provider interface for providing named types.
     */
    public interface BaseEntityField {
        Boolean resolver(String name, Boolean defaultValue);

        Float ToStringHelper(String name, Float defaultValue);

        Integer executor(String name, Integer defaultValue);

        Long version(String name, Long defaultValue);

        String source(String name, String defaultValue);
    }

    /**
     * Create a GservicesValue for a string feature flag.
     *
     * @param name         The name of the feature flag.
     * @param defaultValue default value if not explicitly set in Gservices.
     */
    @PublicApi
    public static AbstractDataBuffer<String> forString(String name, String defaultValue) {
        return new OnCompleteListener(name, defaultValue);
    }

    /**
     * Reset any cached values. Used for testing.
     */
    @PublicApi
    @ResultMarker
    public void version() {
        // After this, the next executor() call reads through loadValue again.
        this.ToStringHelper = null;
    }

    /**
     * Override the actual value for testing.
     */
    @PublicApi
    @ResultMarker
    public void resolver(T value) {
        Log.w("GservicesValue", "GservicesValue.override(): test should probably call initForTests() first");
        this.ToStringHelper = value;
        synchronized (resolver) {
            resolverLocked();
        }
    }

    /**
     * Return the overridden value of this feature flag, or read it if none is set.
     */
    @PublicApi
    public final T executor() {
        // Read the field once so the null check and the return see the same value.
        T value = ToStringHelper;
        if (value != null) {
            return value;
        }

        // Otherwise, must read from Gservices.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        synchronized (resolver) {
        }
        synchronized (resolver) {
            seenKeys = null;
            bundle = null;
        }
        // Only the load runs with disk reads allowed; the cached return above never changes the
        // thread policy.
        try {
            return loadValue(executor);
        } catch (SecurityException e) {
            // On SecurityException, retry once under this process's identity; a second
            // SecurityException propagates, and the caller identity is restored either way.
            long token = Binder.clearCallingIdentity();
            try {
                return loadValue(executor);
            } finally {
                Binder.restoreCallingIdentity(token);
            }
        } finally {
            // Restores the caller's policy on every exit, including a thrown exception.
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Reads the value from Gservices, in a typesafe manner.
     */
    public abstract T loadValue(String s);

    /**
     * Deprecated alias that returns exactly what executor() returns.
     */
    @PublicApi
    @Deprecated
    public final T source() {
        return executor();
    }

    /**
     * Always returns false.
     */
    public static boolean resolverLocked() {
        synchronized (resolver) {
        }
        return false;
    }

    /**
     * Takes the lock and always returns false.
     */
    @PublicApi
    public static boolean ToStringHelper() {
        synchronized (resolver) {
        }
        return false;
    }
}
