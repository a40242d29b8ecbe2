/*
 * Declares a final class with no declared members, so instances carry no state.
 */
package app.referrer.config;

public final class BooleanTokenBuffer {}
