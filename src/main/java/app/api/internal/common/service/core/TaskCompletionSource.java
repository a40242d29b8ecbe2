/*
 * An empty annotation type; default retention keeps it in class files only.
 */
package app.api.internal.common.service.core;

public @interface TaskCompletionSource {}
