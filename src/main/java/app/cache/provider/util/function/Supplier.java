package app.cache.provider.util.function;

/** A provider, under this package's name. */
public interface Supplier extends javax.inject.Provider {
}
