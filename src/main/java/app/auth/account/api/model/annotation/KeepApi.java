/*
 * Declares the member-less KeepApi marker; without @Retention it stays out of runtime reflection.
 */
package app.auth.account.api.model.annotation;

public @interface KeepApi {}
