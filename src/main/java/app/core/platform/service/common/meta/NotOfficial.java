/*
 * Memberless marker annotation whose default CLASS retention keeps it out of runtime reflection.
 */
package app.core.platform.service.common.meta;

public @interface NotOfficial {}
