/*
 * Declares an empty final class that has no fields or methods.
 */
package app.sdk.core.services.sdk.core;

public final class EntityBase {
}
