/*
 * Static factories and readers for the state, locale, data and predicate values. Missing values
 * come back as shared constants rather than new objects. Every string read goes through string(),
 * so callers get either real text or the NULL_STRING sentinel, never null. Numbers go through
 * toNumber, which folds null and non-numeric input into DEFAULT_RESULT.
 */
package app.ads.identifier;

import app.ads.identifier.container.model.values.LocaleResult;
import app.ads.identifier.sdk.model.state.StateValue;
import app.sdk.platform.services.model.values.DataValue;

import static app.ads.identifier.tagging.internal.model.Value.MISSING;
import static app.ads.identifier.tagging.internal.model.Value.STRING;

/** Builds and reads the values of the state, locale, predicate and macro providers. */
public final class ResultFactory {
    // Sentinels that callers compare by identity.
    private static final ResultValue DEFAULT_RESULT = new ResultValue(Double.NaN);
    /**
     * Built with new String so it is a separate object from any equal literal, which lets an
     * identity check tell the sentinel apart from genuine text.
     */
    private static final String NULL_STRING = new String("");

    private static final StateValue DEFAULT_STATE = new StateValue(MISSING, null);
    private static final LocaleResult FALLBACK = new LocaleResult(MISSING, null);
    private static final DataValue UNAVAILABLE = new DataValue(MISSING, null);

    private ResultFactory() {
    }

    public static StateValue fromString(String s) {
        return new StateValue(STRING, s);
    }

    public static StateValue defaultValue() {
        return DEFAULT_STATE;
    }

    // The number of a value, or the default result when it has none.
    public static ResultValue toNumber(StateValue value) {
        Double number = value == null ? null : value.asNumber();
        // A NaN from the value also maps to the default: a STRING "abc" or "NaN" gives
        // DEFAULT_RESULT, while " 42 " gives 42.0.
        return number == null || number.isNaN() ? DEFAULT_RESULT : new ResultValue(number);
    }

    public static ResultValue defaultResult() {
        return DEFAULT_RESULT;
    }

    public static LocaleResult forLanguage(String language) {
        return new LocaleResult(STRING, language);
    }

    public static LocaleResult fallback() {
        return FALLBACK;
    }

    public static String asString(app.ads.identifier.services.internal.core.Value value) {
        return string(value);
    }

    public static String asString(DataValue value) {
        return string(value);
    }

    public static String nullValue() {
        return NULL_STRING;
    }

    public static DataValue unavailable() {
        return UNAVAILABLE;
    }

    public static DataValue available(String s) {
        return new DataValue(STRING, s);
    }

    // The string form of a value, or the null sentinel when it has none.
    static String string(app.ads.identifier.tagging.internal.model.Value value) {
        String s = value == null ? null : value.asString();
        // A boolean true gives "true", a number 3.0 gives "3", and a map or missing value gives
        // NULL_STRING.
        return s == null ? NULL_STRING : s;
    }
}
