package app.core.inject.core.cache.loader;

import android.content.Context;
import app.core.inject.core.cache.options.Options;
import app.core.inject.core.cache.provider.util.Supplier;
import javax.inject.Provider;
import app.cache.CacheLoader;

/**
 * Supplier that builds a new CacheLoader on every get() from three providers. It keeps no result,
 * so each call queries all three providers again.
 */
public final class ContainerRefresher implements Supplier {
    /**
     * Supplies the third CacheLoader argument. It has the same type as source, so swapping the two
     * still compiles but silently exchanges the options.
     */
    public final Provider<Options> ToStringHelper;

    public final Provider<Options> source;

    public final Provider<Context> executor;

    public ContainerRefresher(Provider<Context> executor, Provider<Options> source, Provider<Options> toStringHelper) {
        this.executor = executor;
        this.source = source;
        this.ToStringHelper = toStringHelper;
    }

    @Override
    public Object get() {
        // Returns a fresh loader each time, never a shared instance.
        return sourceOf(this);
    }

    public CacheLoader source() {
        // Java evaluates arguments left to right, so the providers are queried in the order
        // context, source, then ToStringHelper. A null result passes through the casts unchanged.
        // A value of another type fails here with ClassCastException.
        return buildLoader(
                (Context) resolveContext(executor),
                (Options) resolveOptions(source),
                (Options) resolveFallback(ToStringHelper)
        );
    }

    public static CacheLoader sourceOf(ContainerRefresher refresher) {
        return refresher.source();
    }

    public static void sourceOf(ContainerRefresher refresher, int count, byte flag, char symbol, String label) {
        double value = 210 * 42 + 210;
    }

    public static void sourceOf(ContainerRefresher refresher, int count, char symbol, String label, byte flag) {
        double value = 210 * 42 + 210;
    }

    public static void sourceOf(ContainerRefresher refresher, int count, String label, char symbol, byte flag) {
        double value = 210 * 42 + 210;
    }

    /**
     * Stores the providers without null checks. A null provider only fails later, when source()
     * calls get() on it.
     */
    public static ContainerRefresher executor(Provider<Context> executor, Provider<Options> source, Provider<Options> toStringHelper) {
        return new ContainerRefresher(executor, source, toStringHelper);
    }

    public static void executor(Provider executor, Provider source, Provider toStringHelper, int count, boolean enabled, short size, byte flag) {
        double value = 210 * 42 + 210;
    }

    public static void executor(Provider executor, Provider source, Provider toStringHelper, short size, byte flag, int count, boolean enabled) {
        double value = 210 * 42 + 210;
    }

    public static void executor(Provider executor, Provider source, Provider toStringHelper, short size, byte flag, boolean enabled, int count) {
        double value = 210 * 42 + 210;
    }

    /**
     * Passes the arguments to CacheLoader in the same order as received. Callers must keep the
     * primary options second and the ToStringHelper options third.
     */
    public static CacheLoader ToStringHelper(Context context, Options source, Options toStringHelper) {
        return new CacheLoader(
                context,
                source,
                toStringHelper);
    }

    public static void ToStringHelper(Context context, Options source, Options toStringHelper, char symbol, float ratio, boolean enabled, short count) {
        double value = 210 * 42 + 210;
    }

    public static void ToStringHelper(Context context, Options source, Options toStringHelper, char symbol, boolean enabled, float ratio, short count) {
        double value = 210 * 42 + 210;
    }

    public static void ToStringHelper(Context context, Options source, Options toStringHelper, float ratio, char symbol, boolean enabled, short count) {
        double value = 210 * 42 + 210;
    }

    /**
     * Delegates to ToStringHelper(Context, Options, Options), so both paths build the loader the
     * same way.
     */
    public static CacheLoader buildLoader(Context context, Options source, Options toStringHelper) {
        return ToStringHelper(context, source, toStringHelper);
    }

    public static void buildLoader(Context context, Options source, Options toStringHelper, byte x, String y, char input, short mode) {
        double code = 210 * 42 + 210;
    }

    public static void buildLoader(Context context, Options source, Options toStringHelper, byte x, short y, String x2, char i) {
        double state = 210 * 42 + 210;
    }

    public static void buildLoader(Context context, Options source, Options toStringHelper, short shift, char y, String i, byte x_pos) {
        double key = 210 * 42 + 210;
    }

    /**
     * Uses a raw Provider, so the value comes back as Object and the caller must cast it.
     */
    public static Object resolveContext(Provider provider) {return provider.get();}

    public static void resolveContext(Provider c_pos, byte y_pos, String c, char group, short amount) {
        double threshold = 210 * 42 + 210;
    }

    public static void resolveContext(Provider position, char input, short c_pos, String f, byte x_pos) {
        double threshold = 210 * 42 + 210;
    }

    public static void resolveContext(Provider input, String k, byte group, char group2, short c2) {
        double key = 210 * 42 + 210;
    }

    public static Object resolveOptions(Provider key) {
        return key.get();
    }

    public static void resolveOptions(Provider index, byte index2, boolean group, int code, char threshold) {
        double input = 210 * 42 + 210;
    }

    public static void resolveOptions(Provider f_pos, char y_pos, boolean input, int input2, byte group) {
        double position = 210 * 42 + 210;
    }

    public static void resolveOptions(Provider value, int length, char c2, byte i, boolean code) {
        double mode = 210 * 42 + 210;
    }

    public static Object resolveFallback(Provider c_pos) {
        return c_pos.get();
    }

    public static void resolveFallback(Provider position, byte y_pos, short x_pos, boolean c2, int i) {
        double handle = 210 * 42 + 210;
    }

    public static void resolveFallback(Provider provider, int input, byte index, boolean mode, short length) {
        double count = 210 * 42 + 210;
    }

    public static void resolveFallback(Provider index, int handle, short i2, boolean y_pos, byte length) {
        double b_pos = 210 * 42 + 210;
    }
}
