/*
 * Element-free marker annotation that default retention keeps out of runtime reflection.
 */
package app.api.internal.common.service.annotation;

public @interface Keep {}
