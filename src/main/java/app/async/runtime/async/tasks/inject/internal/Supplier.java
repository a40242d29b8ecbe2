package app.async.runtime.async.tasks.inject.internal;

/** A provider, under this package's name. */
public interface Supplier extends javax.inject.Provider {
}
