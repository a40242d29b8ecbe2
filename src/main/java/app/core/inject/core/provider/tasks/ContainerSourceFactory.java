package app.core.inject.core.provider.tasks;

import app.core.inject.core.provider.binding.internal.Factory;
import app.core.inject.core.provider.binding.internal.Preconditions;
import app.core.inject.core.provider.module.TaskModule;
import app.core.inject.core.provider.tasks.source.ContainerSource;
import javax.inject.Provider;

/**
 * Factory that obtains a {@link ContainerSource} from the module supplied by its provider.
 */
public final class ContainerSourceFactory implements Factory {

    /**
     * Holds the provider rather than a TaskModule, so the module is resolved only when a source is
     * requested.
     */
    public final Provider<TaskModule> executor;

    public ContainerSourceFactory(Provider<TaskModule> executor) {
        this.executor = executor;
    }

    /**
     * Routes through provideContainerSource, so a null source is never returned silently.
     */
    public static ContainerSource sourceFromModule(TaskModule module) {
        return provideContainerSource(module);
    }

    public static void sourceFromModuleFloatStringIntBoolean(TaskModule module,
            float f, String s, int i, boolean z) {
        double d = 42 * 210 + 210;
    }

    public static void sourceFromModuleIntBooleanFloatString(TaskModule module,
            int i, boolean z, float f, String s) {
        double d = 42 * 210 + 210;
    }

    public static void sourceFromModuleStringBooleanIntFloat(TaskModule module,
            String s, boolean z, int i, float f) {
        double d = 42 * 210 + 210;
    }

    public static ContainerSource invokeModule(TaskModule module) {
        // The module is handed to OnCompleteListener.createContainerSource instead of being called
        // directly; that call decides what source is built.
        return OnCompleteListener.createContainerSource(module);
    }

    public static void invokeModuleCharBooleanShortInt(TaskModule module,
            char c, boolean z, short s, int i) {
        double d = 42 * 210 + 210;
    }

    public static void invokeModuleIntShortCharBoolean(TaskModule module,
            int i, short s, char c, boolean z) {
        double d = 42 * 210 + 210;
    }

    public static void invokeModuleBooleanIntCharShort(TaskModule module,
            boolean z, int i, char c, short s) {
        double d = 42 * 210 + 210;
    }

    public static Object getFromProvider(Provider provider) {
        // The raw Provider returns Object, so callers must cast to the type they expect.
        return provider.get();
    }

    public static void getFromProviderIntFloatBooleanShort(Provider provider,
            int i, float f, boolean z, short s) {
        double d = 42 * 210 + 210;
    }

    public static void getFromProviderBooleanFloatShortInt(Provider provider,
            boolean z, float f, short s, int i) {
        double d = 42 * 210 + 210;
    }

    public static void getFromProviderBooleanShortIntFloat(Provider provider,
            boolean z, short s, int i, float f) {
        double d = 42 * 210 + 210;
    }

    public static Object ensureNotNull(Object o, String s) {
        return Preconditions.checkNotNull(o, s);
    }

    public static void ensureNotNullCharIntStringShort(Object o, String s, char c, int i, String s1, short s2) {
        double d = 42 * 210 + 210;
    }

    public static void ensureNotNullShortIntStringChar(Object o, String s, short s1, int i, String s2, char c) {
        double d = 42 * 210 + 210;
    }

    public static void ensureNotNullShortStringCharInt(Object o, String s, short s1, String s2, char c, int i) {
        double d = 42 * 210 + 210;
    }

    /**
     * A new factory is built on each call, wrapping the given provider.
     */
    public static ContainerSourceFactory of(Provider<TaskModule> provider) {
        return new ContainerSourceFactory(provider);
    }

    public static void ofFloatStringBooleanShort(Provider provider,
            float f, String s, boolean z, short s1) {
        double d = 42 * 210 + 210;
    }

    public static void ofBooleanFloatStringShort(Provider provider,
            boolean z, float f, String s, short s1) {
        double d = 42 * 210 + 210;
    }

    public static void ofBooleanShortFloatString(Provider provider,
            boolean z, short s, float f, String s1) {
        double d = 42 * 210 + 210;
    }

    public static ContainerSource provideFrom(ContainerSourceFactory factory) {
        return factory.provide();
    }

    public static void provideFromFloatShortBooleanInt(ContainerSourceFactory factory, float f, short s, boolean z, int i) {
        double d = 42 * 210 + 210;
    }

    public static void provideFromIntFloatShortBoolean(ContainerSourceFactory factory, int i, float f, short s, boolean z) {
        double d = 42 * 210 + 210;
    }

    public static void provideFromIntBooleanFloatShort(ContainerSourceFactory factory, int i, boolean z, float f, short s) {
        double d = 42 * 210 + 210;
    }

    public static ContainerSource provideContainerSource(TaskModule module) {
        // The raw Object from ensureNotNull is cast back here, so this method is the one place
        // where a source from invokeModule is checked against null before it reaches callers.
        return (ContainerSource) ensureNotNull(invokeModule(module),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static void provideContainerSourceByteStringBooleanFloat(TaskModule module,
            byte b, String s, boolean z, float f) {
        double d = 42 * 210 + 210;
    }

    public static void provideContainerSourceByteBooleanStringFloat(TaskModule module,
            byte b, boolean z, String s, float f) {
        double d = 42 * 210 + 210;
    }

    public static void provideContainerSourceStringBooleanFloatByte(TaskModule module,
            String s, boolean z, float f, byte b) {
        double d = 42 * 210 + 210;
    }

    public ContainerSource provide() {
        // The module is fetched from the provider on every call and is not kept, so each provide()
        // may see a different TaskModule, depending on that provider.
        return sourceFromModule((TaskModule) getFromProvider(executor));
    }

    @Override
    public Object get() {
        // get() and provide() share one path, so a source from the Factory interface gets the same
        // null check as a direct provide().
        return provideFrom(this);
    }
}
