package app.cache.provider.internal.factory;

/** A provider, under this package's name. */
public interface ContainerSource extends javax.inject.Provider {
}
