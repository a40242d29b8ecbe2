/*
 * Marker annotation with no elements; no retention is declared, so class retention applies.
 */
package app.core.signin.services.common.annotation;

public @interface PublicApi {}
