/*
 * Member-less marker; with no @Retention it gets CLASS retention, so reflection cannot see it at
 * run time.
 */
package app.api.internal.common.service.manager.annotation;

public @interface ShowFirstParty {}
