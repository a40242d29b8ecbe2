package app.cache.provider.Qualifiers.internal;

/** A provider of a fixed instance. */
public interface ContainerSource<T> extends javax.inject.Provider<T> {
}
