/*
 * Value factory used by ContainerVersionProvider. fromString wraps a string as a STRING Value, and
 * getDefaultValue delegates to ResultFactory's shared unknown Value.
 */
package app.vendor.android.ads.identifier;

import app.vendor.android.ads.internal.model.Value;

/** Builds values of the vendor value macros. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static Value fromString(String s) {
        return new Value(Value.STRING, s);
    }

    public static Value getDefaultValue() {
        return ResultFactory.unknown();
    }
}
