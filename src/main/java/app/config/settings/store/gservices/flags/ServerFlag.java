/*
 * Server-controlled feature flags of five value types share one static provider, lock and context.
 * Each factory method builds the matching subclass, whose loadValue asks the provider for the
 * value stored under the flag's key, together with its default. get() returns a non-null override
 * first. Otherwise it clears the shared seenKeys and context under sLock, then loads with disk
 * reads permitted, and retries once under the process identity on SecurityException. The static
 * provider must be assigned before any get() that has no override, because loadValue calls it
 * directly and a null provider throws NullPointerException.
 */
package app.config.settings.store.gservices.flags;

import app.config.settings.store.gservices.annotations.VisibleForTesting;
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
public abstract class ServerFlag<T> {
    /**
     * Single lock object for the static state; every synchronized block here uses it.
     */
    public static final Object sLock = new Object();

    /**
     * Reset to null by every get() that has no override; in this class it is written only inside
     * synchronized(sLock).
     */
    @GuardedBy("sLock")
    public static HashSet<String> seenKeys;

    /**
     * Shared by all flags; get() sets it to null under sLock before each load.
     */
    public static Context context;
    /**
     * Shared by every flag instance, so assigning it changes the source for all flags at once.
     */
    public static FlagProvider provider;
    public static int type;
    /**
     * Test override; null means none is set, so a null override cannot mask the loaded value.
     */
    public T overrideValue = null;
    /**
     * Every subclass's loadValue passes this field to the provider as the flag name.
     */
    public final String key;
    public final T defaultValue;

    /**
     * Create a GservicesValue for a boolean feature flag.
     *
     * @param name         The name of the feature flag.
     * @param defaultValue default value if not explicitly set in Gservices.
     */
    @PublicApi
    public static ServerFlag<Boolean> forBoolean(String name, boolean defaultValue) {
        // The primitive default is autoboxed, so a flag made here never has a null default, unlike
        // the boxed factories.
        return new BooleanFlag(name, defaultValue);
    }

    /**
     * Create a GservicesValue for a float feature flag.
     *
     * @param name         The name of the feature flag.
     * @param defaultValue default value if not explicitly set in Gservices.
     */
    @PublicApi
    public static ServerFlag<Float> forFloat(String name, Float defaultValue) {
        return new FloatFlag(name, defaultValue);
    }

    /**
     * Create a GservicesValue for an integer feature flag.
     *
     * @param name         The name of the feature flag.
     * @param defaultValue default value if not explicitly set in Gservices.
     */
    @PublicApi
    public static ServerFlag<Integer> forInteger(String name, Integer defaultValue) {
        return new IntegerFlag(name, defaultValue);
    }

    /**
     * key is the flag name handed to loadValue; defaultValue is the default used when the flag is
     * not set.
     */
    public ServerFlag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Create a GservicesValue for a long feature flag.
     *
     * @param name         The name of the feature flag.
     * @param defaultValue default value if not explicitly set in Gservices.
     */
    @PublicApi
    public static ServerFlag<Long> forLong(String name, Long defaultValue) {
        return new LongFlag(name, defaultValue);
    }

    /**
     * Simple data provider interface for providing named types.
     */
    public interface FlagProvider {
        Boolean getBoolean(String name, Boolean defaultValue);

        Float getFloat(String name, Float defaultValue);

        Integer getInteger(String name, Integer defaultValue);

        Long getLong(String name, Long defaultValue);

        String getString(String name, String defaultValue);
    }

    /**
     * Create a GservicesValue for a string feature flag.
     *
     * @param name         The name of the feature flag.
     * @param defaultValue default value if not explicitly set in Gservices.
     */
    @PublicApi
    public static ServerFlag<String> forString(String name, String defaultValue) {
        return new StringFlag(name, defaultValue);
    }

    /**
     * Reset any cached values. Used for testing.
     */
    @PublicApi
    @VisibleForTesting
    public void resetOverride() {
        // After this, the next get() call reads through loadValue again.
        this.overrideValue = null;
    }

    /**
     * Override the actual value for testing.
     */
    @PublicApi
    @VisibleForTesting
    public void override(T value) {
        Log.w("GservicesValue", "GservicesValue.override(): test should probably call initForTests() first");
        this.overrideValue = value;
        // sLock is reentrant for the thread holding it, so the nested synchronized block inside
        // isInitializedLocked does not block here.
        synchronized (sLock) {
            isInitializedLocked();
        }
    }

    /**
     * Return the overridden value of this feature flag, or read it if none is set.
     */
    @PublicApi
    public final T get() {
        // Read the field once so the null check and the return see the same value.
        T value = overrideValue;
        if (value != null) {
            return value;
        }

        // Otherwise, must read from Gservices.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        // An empty synchronized block still waits until no other thread holds sLock before
        // continuing.
        synchronized (sLock) {
        }
        synchronized (sLock) {
            seenKeys = null;
            context = null;
        }
        // Only the load runs with disk reads allowed; the cached return above never changes the
        // thread policy.
        try {
            // Example: a BooleanFlag with key "a" and default false returns
            // provider.getBoolean("a", false) from this call.
            return loadValue(key);
        } catch (SecurityException e) {
            // On SecurityException, retry once under this process's identity; a second
            // SecurityException propagates, and the caller identity is restored either way.
            long token = Binder.clearCallingIdentity();
            try {
                return loadValue(key);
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
    public abstract T loadValue(String key);

    /**
     * Deprecated alias that returns exactly what get() returns.
     */
    @PublicApi
    @Deprecated
    public final T getValue() {
        return get();
    }

    /**
     * Always returns false.
     */
    public static boolean isInitializedLocked() {
        // The empty block only waits for sLock to be free; the false result does not depend on any
        // state.
        synchronized (sLock) {
        }
        return false;
    }

    /**
     * Takes the lock and always returns false.
     */
    @PublicApi
    public static boolean isInitialized() {
        synchronized (sLock) {
        }
        return false;
    }
}
