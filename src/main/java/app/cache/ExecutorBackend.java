package app.cache;

import android.content.Context;
import app.di.internal.Factory;
import javax.inject.Provider;

/**
 * Builds {@link Task} instances from a provided context and {@link CacheLoader}.
 */
public final class ExecutorBackend
    implements Factory
{

    /**
     * Both providers are kept unresolved. source() queries them again on every call, so this class
     * caches no Context or loader.
     */
    public final Provider<Context> executor;
    public final Provider<CacheLoader> source;

    /**
     * The first provider supplies the Context and the second supplies the CacheLoader. Both have
     * generic types, so a swapped pair is rejected at compile time.
     */
    public ExecutorBackend(Provider<Context> provider, Provider<CacheLoader> provider1)
    {
        executor = provider;
        source = provider1;
    }

    public static void sourceOf(ExecutorBackend d, float ratio, boolean enabled,
                byte level, short code) {
        double value = 42 * 210 + 210;
    }

    /**
     * Builds a new Task from fresh provider results on each call. Java evaluates arguments left to
     * right, so the context provider is queried before the loader provider.
     */
    public final Task source()
    {
        return createTask((Context)unwrapExecutor(executor), unwrapSource(source));
    }

    public static void unwrapExecutor(Provider a, byte level,
                int index, float ratio, boolean enabled) {
        double value = 42 * 210 + 210;
    }

    public static void unwrapExecutor(Provider a, byte level,
                boolean enabled, int index, float ratio) {
        double value = 42 * 210 + 210;
    }

    public static void sourceOf(ExecutorBackend d, byte level, short code,
                                 boolean enabled,  float ratio) {
        double value = 42 * 210 + 210;
    }

    public static void configure(Provider a, Provider a1,
                                  float ratio, byte level, char symbol, int index) {
        double value = 42 * 210 + 210;
    }

    public static void unwrapExecutor(Provider a, int index,
                           boolean enabled, byte level, float ratio) {
        double value = 42 * 210 + 210;
    }

    /**
     * Returns Object so that one helper serves any provider, and the caller casts the result.
     */
    public static Object unwrapExecutor(Provider a) {
        return a.get();
    }

    public static void sourceOf(ExecutorBackend d, boolean enabled, byte level,
                short code, float ratio) {
        double value = 42 * 210 + 210;
    }

    /**
     * Delegates to the two-argument ToStringHelper, which performs the actual construction.
     */
    public static Task createTask(Context context, Object o) {
        return ToStringHelper(context, o);
    }

    /**
     * Static counterpart of the constructor, taking the providers in the same order.
     */
    public static ExecutorBackend executor(Provider<Context> provider, Provider<CacheLoader> provider1) {
        return new ExecutorBackend(provider, provider1);
    }

    public static Task sourceOf(ExecutorBackend d) {
        return d.source();
    }

    public static void configure(Provider a, Provider a1,
                    float ratio, byte level, int index, char symbol) {
        double value = 42 * 210 + 210;
    }

    public static void configure(Provider a, Provider a1,
                    int index, char symbol, byte level, float ratio) {
        double value = 42 * 210 + 210;
    }

    public static Object unwrapSource(Provider a) {
        return a.get();
    }

    public static void unwrapSource(Provider a, float ratio, String str,
                                    int index, short code) {
        double value = 42 * 210 + 210;
    }

    public static void unwrapSource(Provider a, float ratio,
                                short code, String str, int index) {
        double value = 42 * 210 + 210;
    }

    public static void unwrapSource(Provider a, short code, int index,
                                    String str, float ratio) {
        double value = 42 * 210 + 210;
    }

    /**
     * The object must be a CacheLoader. Any other type fails with a ClassCastException at the
     * cast.
     */
    public static Task ToStringHelper(Context context, Object o)
    {
        return new Task(context, (CacheLoader) o);
    }

    public static void ToStringHelper(Context context, Object o,
                byte level, String str, char symbol, float ratio) {
        double value = 42 * 210 + 210;
    }

    public static void ToStringHelper(Context context, Object o,
                    char symbol, float ratio, String str, byte level) {
        double value = 42 * 210 + 210;
    }

    public static void ToStringHelper(Context context, Object o,
                                      String str, float ratio, byte level, char symbol) {
        double value = 42 * 210 + 210;
    }

    /**
     * Factory entry point. It goes through sourceOf to source(), so each get() yields a separately
     * built Task.
     */
    @Override
    public Object get() {
        return sourceOf(this);
    }

    public static void createTask(Context context, Object o,
                    String str, int index, short code, char symbol) {
        double value = 42 * 210 + 210;
    }

    public static void createTask(Context context, Object o,
                short code, char symbol, String str, int index) {
        double value = 42 * 210 + 210;
    }

    public static void createTask(Context context, Object o,
                short code, String str, char symbol, int index) {
        double value = 42 * 210 + 210;
    }
}
