/*
 * Value-type implementation of AbstractCreationContext. The constructor stores four non-null
 * values, the getters return them, and equals, hashCode and toString are built from them in a
 * fixed order. Those three methods call small static helpers, each a single call on its argument.
 * Another instance is read through its getters by way of the *Of helpers. All four fields are
 * final and non-null, so an instance never changes and the derived methods never meet a null
 * field.
 */
package app.cache.platform.cache.runtime.context;

import android.content.Context;

import support.cache.KeepAnnotation;

/**
 * An immutable holder for four required values: an application Context, a wall clock, a monotonic
 * clock and a backend name. The field names do not follow the getters: source is the context,
 * ToStringHelper is the wall clock, resolver is the monotonic clock and version is the backend
 * name.
 */
public final class CreationContextValue extends AbstractCreationContext {
    public final String version;
    public final app.cache.platform.cache.runtime.time.Clock ToStringHelper;
    public final Context source;
    public final app.cache.platform.cache.runtime.time.Clock resolver;

    /**
     * Arguments are checked in declaration order, and the first null throws a NullPointerException
     * whose message names that parameter. Since the constructor then fails, no instance with a
     * null field can exist, and the equals, hashCode and toString code below relies on that.
     */
    public CreationContextValue(Context applicationContext, app.cache.platform.cache.runtime.time.Clock wallClock, app.cache.platform.cache.runtime.time.Clock monotonicClock, String backendName) {
        if (applicationContext == null) {
            throw new NullPointerException("Null applicationContext");
        }
        // Each field is stored right after its own check, so the order of the checks decides which
        // null is reported: with a null context and a null name, the message is Null
        // applicationContext.
        this.source = applicationContext;
        if (wallClock == null) {
            throw new NullPointerException("Null wallClock");
        }
        this.ToStringHelper = wallClock;
        if (monotonicClock == null) {
            throw new NullPointerException("Null monotonicClock");
        }
        this.resolver = monotonicClock;
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.version = backendName;
    }

    /**
     * Last step of toString.
     */
    public static String builderToString(StringBuilder builder) {
        return builder.toString();
    }

    // The overloads with extra parameters do no work.

    /**
     * These *Of helpers go through the AbstractCreationContext getters rather than the fields, which lets them read
     * from whichever AbstractCreationContext implementation equals is handed.
     */
    public static app.cache.platform.cache.runtime.time.Clock monotonicClockOf(AbstractCreationContext config) {
        return config.getMonotonicClock();
    }

    public static StringBuilder appendBackendName(StringBuilder builder, String s) {
        return builder.append(s);
    }

    /**
     * String.hashCode is defined by its characters, so the same backend name always hashes the
     * same way, including across runs.
     */
    public static int backendNameHash(String s) {
        return s.hashCode();
    }

    public static String backendNameOf(AbstractCreationContext config) {
        return config.getBackendName();
    }

    /**
     * The call throws if o is null. Within this class it is only ever given a non-null field.
     */
    public static boolean contextEquals(Object o, Object other) {
        return o.equals(other);
    }

    /**
     * This uses the clock's own hashCode, so two wall clocks that are equal by their equals must
     * also hash alike for this class's hash to agree with its equality.
     */
    public static int wallClockHash(Object o) {
        return o.hashCode();
    }

    /**
     * The label appenders return the same builder, but toString ignores the result and keeps using
     * its own reference.
     */
    public static StringBuilder appendMonotonicClockLabel(StringBuilder builder, String s) {
        return builder.append(s);
    }

    /**
     * This delegates to the monotonic clock's equals, so what counts as the same clock is decided
     * by the Clock implementation.
     */
    public static boolean monotonicClockEquals(Object o, Object other) {
        return o.equals(other);
    }

    public static StringBuilder appendWallClockLabel(StringBuilder builder, String s) {
        return builder.append(s);
    }

    public static Context applicationContextOf(AbstractCreationContext config) {
        return config.getApplicationContext();
    }

    /**
     * String.equals returns false for a null or non-String argument, so a null backend name on the
     * other side fails equality instead of throwing.
     */
    public static boolean backendNameEquals(String s, Object o) {
        return s.equals(o);
    }

    public static int monotonicClockHash(Object o) {
        return o.hashCode();
    }

    /**
     * StringBuilder.append(Object) writes "null" for a null reference, so this never throws on a
     * null o.
     */
    public static StringBuilder appendApplicationContext(StringBuilder builder, Object o) {
        return builder.append(o);
    }

    public static StringBuilder appendBackendNameLabel(StringBuilder builder, String s) {
        return builder.append(s);
    }

    /**
     * The same Context object in two instances gives the same hash, which equals and hashCode need
     * in order to agree.
     */
    public static int applicationContextHash(Object o) {
        return o.hashCode();
    }

    public static boolean wallClockEquals(Object o, Object other) {
        return o.equals(other);
    }

    public static StringBuilder appendMonotonicClock(StringBuilder builder, Object o) {
        return builder.append(o);
    }

    public static app.cache.platform.cache.runtime.time.Clock wallClockOf(AbstractCreationContext config) {
        return config.getWallClock();
    }

    public static StringBuilder appendWallClock(StringBuilder builder, Object o) {
        return builder.append(o);
    }

    public static StringBuilder appendHeader(StringBuilder builder, String s) {
        return builder.append(s);
    }

    public static StringBuilder appendClosingBrace(StringBuilder builder, String s) {
        return builder.append(s);
    }

    @Override
    public Context getApplicationContext() {
        // This also backs the inherited getContext, so both return this Context.
        return this.source;
    }

    @Override
    public app.cache.platform.cache.runtime.time.Clock getWallClock() {
        // This is also what getLeft returns, after AbstractCreationContext casts it to Source.
        return this.ToStringHelper;
    }

    @Override
    @KeepAnnotation
    public String getBackendName() {
        // The CreationContext getName returns this value through AbstractCreationContext.
        return this.version;
    }

    @Override
    public app.cache.platform.cache.runtime.time.Clock getMonotonicClock() {
        // This is also what getRight returns, after the cast in AbstractCreationContext.
        return this.resolver;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits before any getter is called.
        if (o == this) {
            return true;
        }
        // This tests against the AbstractCreationContext interface rather than this class, so an instance can equal
        // a different AbstractCreationContext implementation with the same four values. A null argument also lands
        // here and returns false, because instanceof is false for null.
        if (!(o instanceof AbstractCreationContext)) {
            return false;
        }
        // The instanceof test above means this cast cannot throw.
        AbstractCreationContext config = (AbstractCreationContext) o;
        // The other side is read through its getters, never its fields, so any AbstractCreationContext works. The
        // left operand of each equals call is a field of this object, which the constructor made
        // non-null, so these calls cannot throw on this side. The && chain stops at the first
        // mismatch, and the fields are compared in the same order that hashCode combines them.
        return contextEquals(this.source, applicationContextOf(config))
                && wallClockEquals(this.ToStringHelper, wallClockOf(config))
                && monotonicClockEquals(this.resolver, monotonicClockOf(config))
                && backendNameEquals(this.version, backendNameOf(config));
    }

    /**
     * Continuing the example, the result -722379962 is XORed with the wall clock hash and
     * multiplied again, which can wrap again. The final step only XORs in the name hash, with no
     * closing multiply.
     */
    @Override
    public int hashCode() {
        // Each step XORs in one field hash and multiplies by 1000003, with int overflow wrapping
        // silently. For example, if the context hash is 1, the first step gives 1 ^ 1000003 =
        // 1000002, and 1000002 * 1000003 = 1000005000006 wraps to -722379962. Because equals
        // accepts any AbstractCreationContext, another AbstractCreationContext that compares equal must build its hash from the same
        // four values in this order and with this formula, or hash-based collections will miss
        // entries.
        return (((applicationContextHash(this.source) ^ 1000003) * 1000003
                ^ wallClockHash(this.ToStringHelper)) * 1000003
                ^ monotonicClockHash(this.resolver)) * 1000003
                ^ backendNameHash(this.version);
    }

    @Override
    public String toString() {
        // A new builder is made on every call, so toString keeps no state between calls.
        StringBuilder builder = new StringBuilder();
        // The text starts with "CreationContext{", not the class name, and lists the fields in
        // constructor order, each as label=value with ", " between them. A Context or clock
        // appears as its own toString result.
        appendHeader(builder, "CreationContext{applicationContext=");
        // With the context and clocks printing as C, W and M and a backend named b, the result is
        // CreationContext{applicationContext=C, wallClock=W, monotonicClock=M, backendName=b}.
        appendApplicationContext(builder, this.source);
        appendWallClockLabel(builder, ", wallClock=");
        appendWallClock(builder, this.ToStringHelper);
        appendMonotonicClockLabel(builder, ", monotonicClock=");
        appendMonotonicClock(builder, this.resolver);
        appendBackendNameLabel(builder, ", backendName=");
        // The backend name is appended as a String that the constructor made non-null, so it never
        // prints as null.
        appendBackendName(builder, this.version);
        appendClosingBrace(builder, "}");
        return builderToString(builder);
    }
}
