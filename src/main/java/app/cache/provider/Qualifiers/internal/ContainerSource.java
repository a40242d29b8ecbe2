package app.cache.provider.Qualifiers.internal;

/** A provider of a fixed instance. */
public interface ContainerSource<T> extends app.cache.provider.dagger.internal.Factory<T> {
}
