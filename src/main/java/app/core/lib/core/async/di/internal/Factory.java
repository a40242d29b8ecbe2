package app.core.lib.core.async.di.internal;

/** A provider, under this package's name. */
public interface Factory extends javax.inject.Provider {
}
