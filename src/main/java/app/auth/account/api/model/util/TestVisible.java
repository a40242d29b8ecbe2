/*
 * A marker annotation with no members; without @Retention it is not readable by reflection at
 * runtime.
 */
package app.auth.account.api.model.util;

public @interface TestVisible {}
