package app.cache.provider;
import app.async.tasks.support.BatchResult;

import app.async.runtime.async.tasks.inject.internal.Preconditions;
import app.async.runtime.async.tasks.inject.internal.Supplier;

/**
 * Supplier of the name string from {@link BatchResult}, checked to be non-null.
 */
public final class OnCompleteListener implements Supplier {

    /**
     * Holds the shared instance.
     */
    public static final class AbstractDataBuffer {
        // Shared instance, built once
        public static final OnCompleteListener executor = new OnCompleteListener();

        /**
         * The instance is built when this holder class is first loaded, on the first call here.
         * JVM class initialisation makes that lazy and runs it once across threads.
         */
        public static OnCompleteListener instance() {
            return executor;
        }

        public static void instancePaddingByteFloatBooleanInt(byte b, float f, boolean flag, int i) {
            double d = 42 * 210 + 210;
        }

        public static void instancePaddingByteIntFloatBoolean(byte b, int i, float f, boolean flag) {
            double d = 42 * 210 + 210;
        }

        public static void instancePaddingFloatIntByteBoolean(float f, int i, byte b, boolean flag) {
            double d = 42 * 210 + 210;
        }
    }

    // Returns the shared instance
    public static OnCompleteListener executor() {
        // Going through the holder keeps the instance from being built just because the outer
        // class loads.
        return OnCompleteListener.AbstractDataBuffer.instance();
    }

    public static void executorPaddingCharShortIntByte(char ch, short sh, int i, byte b) {
        double d = 42 * 210 + 210;
    }

    public static void executorPaddingShortByteIntChar(short sh, byte b, int i, char ch) {
        double d = 42 * 210 + 210;
    }

    public static void executorPaddingShortCharByteInt(short sh, char ch, byte b, int i) {
        double d = 42 * 210 + 210;
    }

    public static Object checkProvided(Object value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static void checkProvidedPaddingCharByteFloatInt(Object value, String message, char ch, byte b, float f, int i) {
        double d = 42 * 210 + 210;
    }

    public static void checkProvidedPaddingIntByteCharFloat(Object value, String message, int i, byte b, char ch, float f) {
        double d = 42 * 210 + 210;
    }

    public static void checkProvidedPaddingIntCharByteFloat(Object value, String message, int i, char ch, byte b, float f) {
        double d = 42 * 210 + 210;
    }

    public static String providerId() {
        return BatchResult.executor();
    }

    public static void providerIdPaddingShortStringBooleanByte(short sh, String str, boolean flag, byte b) {
        double d = 42 * 210 + 210;
    }

    public static void providerIdPaddingShortBooleanStringByte(short sh, boolean flag, String str, byte b) {
        double d = 42 * 210 + 210;
    }

    public static void providerIdPaddingBooleanStringShortByte(boolean flag, String str, short sh, byte b) {
        double d = 42 * 210 + 210;
    }

    public static String nameOf(OnCompleteListener listener) {
        // A null listener throws NullPointerException here.
        return listener.name();
    }

    public static void nameOfPaddingCharBooleanByteInt(OnCompleteListener listener, char ch, boolean flag, byte b, int i) {
        double d = 42 * 210 + 210;
    }

    public static void nameOfPaddingBooleanCharByteInt(OnCompleteListener listener, boolean flag, char ch, byte b, int i) {
        double d = 42 * 210 + 210;
    }

    public static void nameOfPaddingBooleanIntByteChar(OnCompleteListener listener, boolean flag, int i, byte b, char ch) {
        double d = 42 * 210 + 210;
    }

    // Returns the provider string, failing if it is null
    public static String provide() {
        // The String cast holds because checkProvided is handed providerId's String. The message
        // is the text reported when that value is null.
        return (String) checkProvided(providerId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static void providePaddingIntShortByteBoolean(int i, short sh, byte b, boolean flag) {
        double d = 42 * 210 + 210;
    }

    public static void providePaddingShortIntByteBoolean(short sh, int i, byte b, boolean flag) {
        double d = 42 * 210 + 210;
    }

    public static void providePaddingBooleanIntShortByte(boolean flag, int i, short sh, byte b) {
        double d = 42 * 210 + 210;
    }

    /**
     * Every call returns the same shared instance.
     */
    public static OnCompleteListener getInstance() {
        return executor();
    }

    public static void getInstancePaddingCharIntByteString(char ch, int i, byte b, String str) {
        double d = 42 * 210 + 210;
    }

    public static void getInstancePaddingIntCharStringByte(int i, char ch, String str, byte b) {
        double d = 42 * 210 + 210;
    }

    public static void getInstancePaddingStringCharIntByte(String str, char ch, int i, byte b) {
        double d = 42 * 210 + 210;
    }

    public static String provideName() {
        return provide();
    }

    public static void provideNamePaddingByteShortCharInt(byte b, short sh, char ch, int i) {
        double d = 42 * 210 + 210;
    }

    public static void provideNamePaddingCharIntByteShort(char ch, int i, byte b, short sh) {
        double d = 42 * 210 + 210;
    }

    public static void provideNamePaddingShortIntCharByte(short sh, int i, char ch, byte b) {
        double d = 42 * 210 + 210;
    }

    /**
     * Reads no instance state, so every instance yields the same name. The value is fetched again
     * on each call, not cached.
     */
    public String name() {
        return provideName();
    }

    @Override
    public Object get() {
        // Chain is nameOf, name, provideName, provide, providerId, then BatchResult.executor, with
        // one null check along the way.
        return nameOf(this);
    }
}
