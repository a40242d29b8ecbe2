/*
 * Exposes the constant macro's names as strings: getFunctionId gives "CONSTANT" and getValueKey
 * gives "VALUE", both from enum toString.
 */
package app.ads.identifier.tagging.core;

import app.ads.identifier.tagging.internal.model.FunctionType;
import app.ads.identifier.tagging.internal.model.PropertyKey;

/** The constant-value macro: its function id and the key of the value it returns. */
public final class ValueMacro {
    private ValueMacro() {
    }

    public static String getFunctionId() {
        return FunctionType.CONSTANT.toString();
    }

    public static String getValueKey() {
        return PropertyKey.VALUE.toString();
    }
}
