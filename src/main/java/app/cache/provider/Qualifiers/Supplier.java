package app.cache.provider.Qualifiers;

/** A provider, under this package's name. */
public interface Supplier<T> extends javax.inject.Provider<T> {
}
