package app.core.cache.core.di.provider.sources;

/** A provider, under this package's name. */
public interface Provider extends javax.inject.Provider {
}
