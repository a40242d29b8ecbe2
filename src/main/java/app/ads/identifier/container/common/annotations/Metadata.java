/*
 * Member-less marker; lacking @Retention, it defaults to CLASS retention, unseen by runtime
 * reflection.
 */
package app.ads.identifier.container.common.annotations;

public @interface Metadata {}
