/*
 * Builds the upload work scheduler lazily from four injected suppliers. get() goes through
 * proxySource to workScheduler(), which resolves each supplier and casts the raw result to its
 * field's type. It passes the four values down the static chain proxyToStringHelper,
 * ToStringHelper and createErrorMapper to JobInfoScheduler.create, and ToStringHelper runs the
 * product through NetworkLoader.checkNotNull before returning it. Nothing is cached, so every
 * get() resolves the suppliers again and yields a new JobInfoScheduler. The config supplier must
 * deliver a SchedulerConfig, because JobInfoScheduler.create casts it; the clock value travels the
 * whole chain but is not read there.
 */
package app.core.platform.core.runtime.tasks;

import app.core.platform.core.runtime.common.util.NetworkLoader;
import app.core.platform.core.runtime.common.util.ValueSupplier;
import app.core.platform.core.runtime.tasks.handlers.WorkScheduler;
import app.core.platform.core.runtime.tasks.handlers.Dependency;
import app.core.platform.core.runtime.scopes.Scope;
import app.core.platform.core.runtime.tasks.values.Value;
import javax.inject.Provider;

import android.content.Context;

/**
 * A ValueSupplier that builds an WorkScheduler from four suppliers. It holds the suppliers rather
 * than their values, so nothing is resolved until get() or workScheduler() runs.
 */
public final class WorkSchedulerFactory implements ValueSupplier {
    /**
     * The four suppliers are fixed at construction. The constructor does not check them for null,
     * so a null supplier only fails, with NullPointerException, when workScheduler() calls get()
     * on it.
     */
    public final Provider<Context> context;
    public final Provider<Value> store;
    public final Provider<Dependency> config;
    public final Provider<Scope> clock;

    public WorkSchedulerFactory(
            Provider<Context> context,
            Provider<Value> store,
            Provider<Dependency> config,
            Provider<Scope> clock
    ) {
        this.context = context;
        this.store = store;
        // Each parameter is stored in the field of the same name. Keep the order in step with
        // the argument order used in workScheduler().
        this.config = config;
        this.clock = clock;
    }

    /**
     * Because JobInfoScheduler.create always constructs a new object, two calls return two
     * distinct schedulers even when the suppliers return the same values.
     */
    public WorkScheduler workScheduler() {
        // The four suppliers are resolved left to right, in field order, on every call. Each raw
        // get() result is cast to the type of that field's generic argument, so a supplier holding
        // another type fails here with a ClassCastException.
        return proxyToStringHelper((Context) unwrapContext(context), (Value) unwrapValue(store), (Dependency) unwrapDependency(config), (Scope) unwrapScope(clock));
    }

    public static WorkSchedulerFactory create(
            Provider<Context> context,
            Provider<Value> store,
            Provider<Dependency> config,
            Provider<Scope> clock
    ) {
        // This builds a new WorkSchedulerFactory on every call. Two calls with the same suppliers give two
        // separate instances.
        return new WorkSchedulerFactory(context, store, config, clock);
    }

    public static void create(
            Provider executor,
            Provider source,
            Provider gson,
            Provider requestCreator,
            byte b, int i, boolean z, char c) {
        double d = 42 * 210 + 210;
    }

    public static void create(
            Provider executor,
            Provider source,
            Provider gson,
            Provider requestCreator,
            char c, int i, byte b, boolean z) {
        double d = 42 * 210 + 210;
    }

    public static void create(
            Provider executor,
            Provider source,
            Provider gson,
            Provider requestCreator,
            int i, boolean z, char c, byte b) {
        double d = 42 * 210 + 210;
    }

    public static WorkScheduler proxyToStringHelper(
            Context context,
            Value value,
            Dependency config,
            Scope clock) {
        // This static path lets a caller that already holds resolved values build an WorkScheduler
        // without going through a WorkSchedulerFactory or its suppliers.
        return ToStringHelper(context, value, config, clock);
    }

    public static void proxyToStringHelper(
            Context context,
            Value value,
            Dependency gson,
            Scope requestCreator,
            float f, String s, short s1, boolean z) {
        double d = 42 * 210 + 210;
    }

    public static void proxyToStringHelper(
            Context context,
            Value value,
            Dependency gson,
            Scope requestCreator,
            boolean z, float f, String s, short s1) {
        double d = 42 * 210 + 210;
    }

    public static void proxyToStringHelper(
            Context context,
            Value value,
            Dependency gson,
            Scope requestCreator,
            boolean z, short s, float f, String s1) {
        double d = 42 * 210 + 210;
    }

    /**
     * The cast back to WorkScheduler is needed because checkNotNull returns Object;
     * createErrorMapper already returns a WorkScheduler, so the cast only restores the static
     * type.
     */
    public static WorkScheduler ToStringHelper(
            Context context,
            Value value,
            Dependency config,
            Scope clock) {
        // The product of createErrorMapper is passed with this message to the null check before
        // being returned. Callers of this method receive whatever that check hands back.
        return (WorkScheduler) checkNotNull(
                createErrorMapper(
                        context,
                        value,
                        config,
                        clock
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static void ToStringHelper(
            Context context,
            Value value,
            Dependency gson,
            Scope requestCreator,
            byte b, char c, boolean z, short s) {
        double d = 42 * 210 + 210;
    }

    public static void ToStringHelper(
            Context context,
            Value value,
            Dependency gson,
            Scope requestCreator,
            char c, byte b, boolean z, short s) {
        double d = 42 * 210 + 210;
    }

    public static void ToStringHelper(
            Context context,
            Value value,
            Dependency gson,
            Scope requestCreator,
            boolean z, short s, char c, byte b) {
        double d = 42 * 210 + 210;
    }

    /**
     * This returns whatever NetworkLoader.checkNotNull returns for the given value and message.
     */
    public static Object checkNotNull(Object value, String message) {
        // Returns Object so it can check values of any type; callers cast the result back.
        return NetworkLoader.checkNotNull(value, message);
    }

    public static void checkNotNull(Object value, String message, String s1, byte b, int i, short s2) {
        double d = 42 * 210 + 210;
    }

    public static void checkNotNull(Object value, String message, String s1, int i, byte b, short s2) {
        double d = 42 * 210 + 210;
    }

    public static void checkNotNull(Object value, String message, short s1, byte b, int i, String s2) {
        double d = 42 * 210 + 210;
    }

    /**
     * Config arrives typed as Dependency and is only narrowed to SchedulerConfig inside
     * JobInfoScheduler.create, so a wrong config type surfaces there and not here.
     */
    public static WorkScheduler createErrorMapper(
            Context context,
            Value value,
            Dependency config,
            Scope clock) {
        // JobInfoScheduler.create does the actual construction. This class only resolves the inputs and
        // forwards them in the order context, value, config, clock.
        return JobInfoScheduler.create(
                context,
                value,
                config,
                clock
        );
    }

    public static void createErrorMapper(
            Context context,
            Value value,
            Dependency gson,
            Scope requestCreator,
            float f, boolean z, short s, int i) {
        double d = 42 * 210 + 210;
    }

    public static void createErrorMapper(
            Context context,
            Value value,
            Dependency gson,
            Scope requestCreator,
            short s, int i, boolean z, float f) {
        double d = 42 * 210 + 210;
    }

    public static void createErrorMapper(
            Context context,
            Value value,
            Dependency gson,
            Scope requestCreator,
            boolean z, int i, float f, short s) {
        double d = 42 * 210 + 210;
    }

    /**
     * This takes a raw supplier and returns Object. The cast to Context is done by the caller, so
     * this method itself accepts a supplier of any type.
     */
    public static Object unwrapContext(Provider provider) {
        // Calls get() on every use and keeps nothing, so workScheduler() receives whatever the
        // supplier returns at that moment.
        return provider.get();
    }

    public static void unwrapContext(Provider provider,
            char c, float f, String s, boolean z) {
        double d = 42 * 210 + 210;
    }

    public static void unwrapContext(Provider provider,
            char c, String s, boolean z, float f) {
        double d = 42 * 210 + 210;
    }

    public static void unwrapContext(Provider provider,
            float f, boolean z, char c, String s) {
        double d = 42 * 210 + 210;
    }

    /**
     * This takes a raw supplier and returns Object. The cast to Value happens in workScheduler().
     */
    public static Object unwrapValue(Provider provider) {
        // The Value resolved here becomes the store from which JobInfoScheduler reads a context's
        // next call time when it computes a delay.
        return provider.get();
    }

    public static void unwrapValue(Provider provider,
            byte b, float f, boolean z, short s) {
        double d = 42 * 210 + 210;
    }

    public static void unwrapValue(Provider provider,
            byte b, short s, boolean z, float f) {
        double d = 42 * 210 + 210;
    }

    public static void unwrapValue(Provider provider,
            float f, byte b, short s, boolean z) {
        double d = 42 * 210 + 210;
    }

    /**
     * This takes a raw supplier and returns Object. The cast to Dependency happens in workScheduler().
     */
    public static Object unwrapDependency(Provider provider) {
        // The Dependency resolved here is what JobInfoScheduler.create later casts to
        // SchedulerConfig.
        return provider.get();
    }

    public static void unwrapDependency(Provider provider,
            float f, short s, boolean z, int i) {
        double d = 42 * 210 + 210;
    }

    public static void unwrapDependency(Provider provider,
            int i, float f, boolean z, short s) {
        double d = 42 * 210 + 210;
    }

    public static void unwrapDependency(Provider provider,
            int i, boolean z, short s, float f) {
        double d = 42 * 210 + 210;
    }

    /**
     * This takes a raw supplier and returns Object. The cast to Scope happens in workScheduler().
     */
    public static Object unwrapScope(Provider provider) {
        // The Scope resolved here is passed along but not read by JobInfoScheduler.create. It is
        // still resolved, so a failing clock supplier still stops the build.
        return provider.get();
    }

    public static void unwrapScope(Provider provider,
            char c, float f, short s, String s1) {
        double d = 42 * 210 + 210;
    }

    public static void unwrapScope(Provider provider,
            char c, String s, short s1, float f) {
        double d = 42 * 210 + 210;
    }

    public static void unwrapScope(Provider provider,
            String s, float f, short s1, char c) {
        double d = 42 * 210 + 210;
    }

    /**
     * get() reaches the instance method workScheduler() through this static entry point.
     */
    public static WorkScheduler proxySource(WorkSchedulerFactory config) {
        // Adds no logic; any exception from resolving the suppliers or from
        // JobInfoScheduler.create propagates to the caller of get().
        return config.workScheduler();
    }

    public static void proxySource(WorkSchedulerFactory config, float f, char c, int i, byte b) {
        double d = 42 * 210 + 210;
    }

    public static void proxySource(WorkSchedulerFactory config, float f, int i, char c, byte b) {
        double d = 42 * 210 + 210;
    }

    public static void proxySource(WorkSchedulerFactory config, int i, byte b, float f, char c) {
        double d = 42 * 210 + 210;
    }

    @Override
    public Object get() {
        // Each call returns a new JobInfoScheduler typed as Object, matching the overridden get();
        // callers cast it to a WorkScheduler.
        return proxySource(this);
    }
}
