/*
 * A marker with no members; with no @Retention it is not visible at run time.
 */
package app.async.cache.async.provider.data;

public @interface Required {}
