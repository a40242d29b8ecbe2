/*
 * Holds a scheduler setting made of two long delays and a set of flags, created through the nested
 * Builder or directly through the constructor. Builder setters record each part, with the longs
 * boxed so that null marks "unset". build() checks all three parts before calling the constructor
 * and reports every missing one in a single IllegalStateException. equals and the static helpers
 * read the other side through the abstract accessors, so comparisons also work against other
 * SchedulerConfig.AbstractConfigValue implementations. The flags set passes by reference from
 * builder to value to callers.
 */
package app.core.platform.core.runtime.tasks;

import java.util.Set;

/**
 * Immutable value with three required parts: two longs and a set of SchedulerConfig.ConfigFlag.
 * Equality and hashing use all three, so a new field must be added to equals, hashCode and
 * toString together.
 */
public final class ConfigValue extends SchedulerConfig.AbstractConfigValue {
    /**
     * Printed by toString under the label "delta", and reported under that name when the builder
     * is missing it.
     */
    public final long delta;
    /**
     * Printed by toString under the label "maxAllowedDelay", and reported under that name when the
     * builder is missing it.
     */
    public final long maxAllowedDelay;
    /**
     * Holds the flags set. It is the same reference passed to the constructor, so later changes to
     * that set change equals, hashCode and toString of this value.
     */
    public final Set<SchedulerConfig.ConfigFlag> flags;

    /**
     * Performs no checks. Builder.build() is the path that rejects a missing flags set; a null
     * passed here makes hashCode and equals throw NullPointerException.
     */
    public ConfigValue(long delta, long maxAllowedDelay, Set<SchedulerConfig.ConfigFlag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    /**
     * Each static append helper returns the builder it was given, and toString ignores that
     * return, so only the call order shapes the text.
     */
    public static StringBuilder appendClosingBrace(StringBuilder builder, String text) {
        return builder.append(text);
    }

    /**
     * Relies on the Set contract, where the hash is the sum of element hashes. Two sets with the
     * same elements hash alike whatever their implementation.
     */
    public static int flagsHashCode(Set set) {
        // An empty set hashes to 0, so in that case the flags add nothing to hashCode.
        return set.hashCode();
    }

    /**
     * append(long) writes the plain decimal form, so -3 becomes "-3" with no padding.
     */
    public static StringBuilder appendMaxAllowedDelayValue(StringBuilder builder, long value) {
        return builder.append(value);
    }

    /**
     * Goes through the virtual accessor, so another AbstractConfigValue answers with its own
     * maxAllowedDelay().
     */
    public static long maxAllowedDelayOf(SchedulerConfig.AbstractConfigValue value) {
        return value.maxAllowedDelay();
    }

    /**
     * By the Set contract this is true for any Set with the same elements, regardless of
     * implementation or order. It throws NullPointerException if the first argument is null.
     */
    public static boolean flagsEqual(Set set, Object other) {
        return set.equals(other);
    }

    public static StringBuilder appendMaxAllowedDelayLabel(StringBuilder builder, String text) {
        return builder.append(text);
    }

    /**
     * If another implementation's flags() returns null, flagsEqual compares against null and gives
     * false, as Set.equals does for null.
     */
    public static Set flagsOf(SchedulerConfig.AbstractConfigValue value) {
        return value.flags();
    }

    public static String builderToString(StringBuilder builder) {
        return builder.toString();
    }

    public static StringBuilder appendFlagsLabel(StringBuilder builder, String text) {
        return builder.append(text);
    }

    public static long deltaOf(SchedulerConfig.AbstractConfigValue value) {
        return value.delta();
    }

    public static StringBuilder appendDeltaValue(StringBuilder builder, long value) {
        return builder.append(value);
    }

    /**
     * StringBuilder.append(Object) goes through String.valueOf, so a null value prints as "null"
     * rather than failing.
     */
    public static StringBuilder appendFlagsValue(StringBuilder builder, Object value) {
        return builder.append(value);
    }

    public static StringBuilder appendDeltaLabel(StringBuilder builder, String text) {
        return builder.append(text);
    }

    /**
     * Returns the stored set itself, so callers see and can affect the same instance.
     */
    @Override
    public Set<SchedulerConfig.ConfigFlag> flags() {
        return flags;
    }

    /**
     * Accepts any SchedulerConfig.AbstractConfigValue, not only this class. It compares through
     * the accessors, so another implementation with equal delta(), maxAllowedDelay() and flags() is
     * equal to this one.
     */
    @Override
    public boolean equals(Object o) {
        // result is never changed, so the conditional below yields true exactly when all three
        // parts match.
        boolean result = true;
        // Identity short-cut: the same instance is always equal without reading any field.
        if (o != this) {
            // instanceof is false for null, so equals(null) returns false here.
            if (!(o instanceof SchedulerConfig.AbstractConfigValue)) {
                return false;
            }
            // This cast cannot fail, because the instanceof test above has passed.
            SchedulerConfig.AbstractConfigValue other = (SchedulerConfig.AbstractConfigValue) o;
            // Any one differing part makes the result false. The flags are compared by Set.equals,
            // which ignores the set's concrete type.
            return delta != deltaOf(other)
                    || maxAllowedDelay != maxAllowedDelayOf(other)
                    || !flagsEqual(flags, flagsOf(other)) ? false : result;
        }
        return true;
    }

    /**
     * Mixes the same three values that equals compares, so equal values always hash alike. Keep
     * the two methods in step.
     */
    @Override
    public int hashCode() {
        // For a small non-negative value such as 5 the high half is 0, so it folds to 5; -1 folds
        // to 0 because both halves are all ones.
        long delta = this.delta;
        long maxAllowedDelay = this.maxAllowedDelay;
        // Each long is folded to an int by XOR of its high and low halves. For example,
        // 0x1_0000_0001 folds to 1 ^ 1 = 0. The constant 0xf4243 equals the multiplier 1000003, so
        // the seed and the step match. Int overflow in the products is expected and wraps
        // silently.
        return (((int) (delta ^ delta >>> 32) ^ 0xf4243) * 1000003
                ^ (int) (maxAllowedDelay >>> 32 ^ maxAllowedDelay)) * 1000003
                ^ flagsHashCode(flags);
    }

    /**
     * Returns the value as stored; neither the constructor nor the builder checks its range, so
     * negative values are kept.
     */
    @Override
    public long delta() {
        return delta;
    }

    /**
     * With delta 5, maxAllowedDelay 10 and an empty HashSet this yields "ConfigValue{delta=5,
     * maxAllowedDelay=10, flags=[]}". The flags text comes from the set's own toString.
     */
    @Override
    public String toString() {
        // A new builder is made on each call, so toString keeps no buffer between calls.
        StringBuilder builder = new StringBuilder();
        appendDeltaLabel(builder, "ConfigValue{delta=");
        appendDeltaValue(builder, delta);
        appendMaxAllowedDelayLabel(builder, ", maxAllowedDelay=");
        appendMaxAllowedDelayValue(builder, maxAllowedDelay);
        appendFlagsLabel(builder, ", flags=");
        // The flags print in the set's iteration order, so a HashSet holding several flags may
        // list them in any order.
        appendFlagsValue(builder, flags);
        appendClosingBrace(builder, "}");
        return builderToString(builder);
    }

    @Override
    public long maxAllowedDelay() {
        // As with delta(), no range check is applied anywhere.
        return maxAllowedDelay;
    }

    /**
     * Collects the three parts one by one. build() refuses to create a value until every part has
     * been set.
     */
    public static final class Builder
            extends SchedulerConfig.AbstractConfigValue.AbstractConfigValueBuilder {
        /**
         * Boxed and nullable on purpose: null means "never set". A primitive default of 0 could
         * not be told apart from an explicit 0.
         */
        public Set<SchedulerConfig.ConfigFlag> flags;
        /**
         * Stays null until maxAllowedDelay(long) is called; because the field is public, assigning
         * null again makes build() report it as missing.
         */
        public Long maxAllowedDelay;
        /**
         * Follows the same rule as maxAllowedDelay: null until delta(long) runs, and checked first
         * in build().
         */
        public Long delta;

        public static StringBuilder appendMaxAllowedDelayName(StringBuilder builder, String text) {
            return builder.append(text);
        }

        /**
         * Auto-unboxing throws NullPointerException on null, so callers must check for null first.
         */
        public static long unboxDelta(Long value) {
            return value;
        }

        /**
         * Same unboxing rule as unboxDelta; build() calls it only after maxAllowedDelay has passed
         * its null check.
         */
        public static long unboxMaxAllowedDelay(Long value) {
            return value;
        }

        public static String buildMissingMessage(StringBuilder builder) {
            return builder.toString();
        }

        /**
         * Autoboxing may return a cached Long for values from -128 to 127, which does not matter
         * here because build() only compares against null and then unboxes.
         */
        public static Long boxMaxAllowedDelay(long value) {
            return value;
        }

        /**
         * Each step builds a new String from the earlier text plus one name, so missing is
         * replaced rather than edited in place.
         */
        public static String buildMaxAllowedDelayName(StringBuilder builder) {
            return builder.toString();
        }

        public static String buildFlagsName(StringBuilder builder) {
            return builder.toString();
        }

        public static StringBuilder appendFlagsName(StringBuilder builder, String text) {
            return builder.append(text);
        }

        /**
         * The header has no trailing space, because each name supplies its own leading space; only
         * flags absent gives "Missing required properties: flags".
         */
        public static StringBuilder appendMissingHeader(StringBuilder builder, String text) {
            return builder.append(text);
        }

        public static Long boxDelta(long value) {
            return value;
        }

        public static StringBuilder appendPrefixForDelta(StringBuilder builder, String text) {
            return builder.append(text);
        }

        public static String buildDeltaName(StringBuilder builder) {
            return builder.toString();
        }

        /**
         * Throws NullPointerException on null. build() only passes a string that starts as "" and
         * is never set to null.
         */
        public static boolean isEmptyString(String text) {
            return text.isEmpty();
        }

        public static StringBuilder appendPrefixForMaxAllowedDelay(StringBuilder builder, String text) {
            return builder.append(text);
        }

        public static StringBuilder appendPrefixForFlags(StringBuilder builder, String text) {
            return builder.append(text);
        }

        public static StringBuilder appendMissingNames(StringBuilder builder, String text) {
            return builder.append(text);
        }

        public static StringBuilder appendDeltaName(StringBuilder builder, String text) {
            return builder.append(text);
        }

        /**
         * Rejects null at once with "Null flags". After this, a null flags field at build time can
         * only mean the setter was never called or the public field was assigned directly.
         */
        @Override
        public SchedulerConfig.AbstractConfigValue.AbstractConfigValueBuilder flags(Set<SchedulerConfig.ConfigFlag> set) {
            // The message "Null flags" differs from the IllegalStateException of build(), so a
            // null passed in can be told apart from a set never given.
            if (set == null) {
                throw new NullPointerException("Null flags");
            }
            // Kept by reference, so later edits to that set also change any ConfigValue built from
            // this builder.
            flags = set;
            // Returned as the abstract builder type, so chained calls see only the
            // AbstractConfigValueBuilder methods.
            return this;
        }

        /**
         * The boxed value is never null, so any call, including one with 0, marks the property as
         * set. The last call wins.
         */
        @Override
        public SchedulerConfig.AbstractConfigValue.AbstractConfigValueBuilder delta(long value) {
            delta = boxDelta(value);
            return this;
        }

        /**
         * Does not reset the builder. Calling it again returns a new value with the same parts,
         * and every result shares the same flags set.
         */
        @Override
        public SchedulerConfig.AbstractConfigValue build() {
            // Only delta is read into a local; the later unboxing reads the field again, and both
            // reads agree as long as the builder is not changed during the call.
            Long delta = this.delta;
            // Collects the names of all properties that were never set
            String missing = "";
            // Names are appended in a fixed order (delta, maxAllowedDelay, flags), each with a
            // leading space. With nothing set, missing becomes " delta maxAllowedDelay flags".
            if (delta == null) {
                StringBuilder builder = new StringBuilder();
                // The prefix is empty because delta is the first name checked.
                appendPrefixForDelta(builder, "");
                appendDeltaName(builder, " delta");
                missing = buildDeltaName(builder);
            }
            if (maxAllowedDelay == null) {
                StringBuilder builder = new StringBuilder();
                // Carries the names found so far; if delta was missing, this step yields " delta
                // maxAllowedDelay".
                appendPrefixForMaxAllowedDelay(builder, missing);
                appendMaxAllowedDelayName(builder, " maxAllowedDelay");
                missing = buildMaxAllowedDelayName(builder);
            }
            if (flags == null) {
                StringBuilder builder = new StringBuilder();
                // Appends flags last; with only maxAllowedDelay and flags unset, the result is "
                // maxAllowedDelay flags".
                appendPrefixForFlags(builder, missing);
                appendFlagsName(builder, " flags");
                missing = buildFlagsName(builder);
            }
            // All three checks run before this point, so a single exception lists every missing
            // property. For example: "Missing required properties: delta maxAllowedDelay flags".
            if (!isEmptyString(missing)) {
                // Example: with only delta set, the message is "Missing required properties:
                // maxAllowedDelay flags".
                StringBuilder builder = new StringBuilder();
                appendMissingHeader(builder, "Missing required properties:");
                appendMissingNames(builder, missing);
                String message = buildMissingMessage(builder);
                // Thrown before any field changes, so the builder keeps what was set and can be
                // completed and built again.
                throw new IllegalStateException(message);
            }
            // Safe to unbox only because the null checks above have already thrown for any missing
            // part.
            long deltaValue = unboxDelta(this.delta);
            // Reads the field directly, as the null check above did.
            long maxAllowedDelayValue = unboxMaxAllowedDelay(maxAllowedDelay);
            // The set is handed over without copying. The built value and the builder keep the
            // same reference.
            Set<SchedulerConfig.ConfigFlag> flagsValue = flags;
            // The constructor repeats none of these checks.
            return new ConfigValue(deltaValue, maxAllowedDelayValue, flagsValue);
        }

        /**
         * As with delta(long), boxing always yields a non-null value, so 0 counts as set.
         * Repeated calls overwrite earlier ones.
         */
        @Override
        public SchedulerConfig.AbstractConfigValue.AbstractConfigValueBuilder maxAllowedDelay(long value) {
            maxAllowedDelay = boxMaxAllowedDelay(value);
            // Returns this for chaining, like the other setters.
            return this;
        }
    }
}
