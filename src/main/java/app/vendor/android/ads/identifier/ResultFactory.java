/*
 * Value factory with one shared MISSING Value. unknown, and ofVersion given null, both return that
 * same instance, while a non-null version gets a new STRING Value.
 */
package app.vendor.android.ads.identifier;

import app.vendor.android.ads.internal.model.Value;

/** Builds values of the vendor model. */
public final class ResultFactory {
    private static final Value UNKNOWN = new Value(Value.MISSING, null);

    private ResultFactory() {
    }

    // A null version gives the unknown value.
    public static Value ofVersion(String version) {
        return version == null ? UNKNOWN : new Value(Value.STRING, version);
    }

    public static Value unknown() {
        return UNKNOWN;
    }
}
