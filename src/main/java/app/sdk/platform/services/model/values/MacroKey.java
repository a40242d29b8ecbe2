/*
 * Enum of macro argument keys; ordinals follow declaration order.
 */
package app.sdk.platform.services.model.values;

/** Argument keys of the macros. */
public enum MacroKey {
    COMPONENT, CONVERSION_ID
}
