/*
 * A memberless marker annotation, kept with the default CLASS retention.
 */
package app.ads.common.annotation;

public @interface Exported {}
