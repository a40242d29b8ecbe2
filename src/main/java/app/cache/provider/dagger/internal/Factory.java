package app.cache.provider.dagger.internal;

/** A provider that the component's graph is wired from. */
public interface Factory<T> extends javax.inject.Provider<T> {
}
