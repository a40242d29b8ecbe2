/*
 * Enum of macro names; CLICK_REFERRER is its only constant.
 */
package app.sdk.platform.services.model.values;

/** Names of the macros. */
public enum MacroType {
    CLICK_REFERRER
}
