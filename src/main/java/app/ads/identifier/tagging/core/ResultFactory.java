/*
 * Thin builders over Value: objectToValue uses Value.of and throws on null or unsupported types;
 * functionIdToValue makes FUNCTION_ID values, which Value.of never produces.
 */
package app.ads.identifier.tagging.core;

import app.ads.identifier.tagging.internal.model.Value;

/** Builds values of the tag model. */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static Value objectToValue(Object object) {
        return Value.of(object);
    }

    public static Value functionIdToValue(String functionId) {
        return new Value(Value.FUNCTION_ID, functionId);
    }
}
