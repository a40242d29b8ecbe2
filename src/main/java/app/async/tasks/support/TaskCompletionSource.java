package app.async.tasks.support;

import android.content.Context;
import javax.inject.Provider;
import app.cache.provider.util.function.Supplier;

/**
 * Supplier that builds a DatabaseSetupHelper from three injected values. The providers are stored
 * here and called only in source(), so the values are read fresh on each get().
 */
public final class TaskCompletionSource implements Supplier {
    public final Provider<Context> context;
    public final Provider<String> source;
    public final Provider<Integer> ToStringHelper;

    /**
     * There are no null checks. A null provider fails only later, when source() dereferences it.
     */
    public TaskCompletionSource(Provider<Context> provider,
                                Provider<String> provider2,
                                Provider<Integer> provider3) {
        this.context = provider;
        this.source = provider2;
        this.ToStringHelper = provider3;
    }

    /**
     * Takes a raw Provider so the same shape serves all three fields. The caller casts the Object
     * result.
     */
    public static Object resolveContext(Provider provider) {
        return provider.get();
    }

    public static Object resolveSource(Provider provider) {
        return provider.get();
    }

    public static Object resolveToStringHelper(Provider provider) {
        return provider.get();
    }

    public static DatabaseSetupHelper ToStringHelper(Context context, String providedString, int i) {
        return new DatabaseSetupHelper(context, providedString, i);
    }

    /**
     * Forwards to ToStringHelper, which always constructs a new helper, so no helper is reused
     * across calls.
     */
    public static DatabaseSetupHelper createHelper(Context context, String providedString, int i) {
        return ToStringHelper(context, providedString, i);
    }

    /**
     * Unboxing a null Integer throws NullPointerException, so the third provider must not yield
     * null.
     */
    public static int toInt(Integer num) {
        return num.intValue();
    }

    public static DatabaseSetupHelper sourceOf(TaskCompletionSource taskSource) {
        return taskSource.source();
    }

    /**
     * Static factory with the same effect as the constructor. No provider is called here.
     */
    public static TaskCompletionSource create(Provider<Context> provider, Provider<String> provider2, Provider<Integer> provider3) {
        return new TaskCompletionSource(provider, provider2, provider3);
    }

    @Override
    public Object get() {
        // Returns a new DatabaseSetupHelper on every call, so two get() calls give two distinct
        // helpers.
        return sourceOf(this);
    }

    public DatabaseSetupHelper source() {
        // Java evaluates arguments left to right, so the context, string and integer providers are
        // each called once per call, in that order. If one throws, the later ones never run. A
        // null Integer fails in toInt before any helper is built.
        return createHelper((Context) resolveContext(this.context), (String) resolveSource(this.source), toInt((Integer) resolveToStringHelper(this.ToStringHelper)));
    }
}
