/*
 * Marker annotation with no members, placed by TaggedLogger on itself and on its public methods.
 */
package app.services.android.sdk.common.annotation;

public @interface KeepApi {}
