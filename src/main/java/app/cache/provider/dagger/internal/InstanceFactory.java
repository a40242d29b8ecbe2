/*
 * Wraps one fixed object as a Factory for the component graph by delegating to
 * InstanceProvider.ofNonNull.
 */
package app.cache.provider.dagger.internal;

import app.cache.provider.Qualifiers.internal.InstanceProvider;

/** A provider of a fixed instance: the project's Qualifiers.internal.InstanceProvider. */
public final class InstanceFactory {
    public static Factory create(Object instance) {
        return InstanceProvider.ofNonNull(instance);
    }
}
