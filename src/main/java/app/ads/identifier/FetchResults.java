/*
 * Both methods wrap values in ParameterValue, typed STRING for a success and MISSING with a null
 * value for a failure.
 */
package app.ads.identifier;

import app.ads.sdk.core.model.parameter.ParameterValue;

import static app.ads.identifier.tagging.internal.model.Value.MISSING;
import static app.ads.identifier.tagging.internal.model.Value.STRING;

/** Builds the values of the parameter providers. */
public final class FetchResults {
    /**
     * A single shared instance, so failure() always returns the same object and callers can
     * compare it by reference.
     */
    private static final ParameterValue FAILURE = new ParameterValue(MISSING, null);

    private FetchResults() {
    }

    public static ParameterValue success(String s) {
        // Builds a new value on every call, even for equal strings.
        return new ParameterValue(STRING, s);
    }

    public static ParameterValue failure() {
        return FAILURE;
    }
}
