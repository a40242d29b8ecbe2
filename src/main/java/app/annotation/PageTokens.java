/*
 * An element-free annotation type; default retention hides it from runtime reflection.
 */
package app.annotation;

public @interface PageTokens {}
