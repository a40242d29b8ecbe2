package app.core.inject.core.cache.provider.util;

/** A provider, under this package's name. */
public interface Supplier extends javax.inject.Provider {
}
