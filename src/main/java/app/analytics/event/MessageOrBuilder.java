/*
 * Shared by messages and their builders: the type's default instance and an initialization check.
 */
package app.analytics.event;

/**
 * Supplies the default message from getDefaultInstanceForType() and a boolean from isInitialized().
 */
public interface MessageOrBuilder {

    BuiltMessage getDefaultInstanceForType();

    boolean isInitialized();
}
