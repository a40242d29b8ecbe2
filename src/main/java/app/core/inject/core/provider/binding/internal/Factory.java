package app.core.inject.core.provider.binding.internal;

/** A provider, under this package's name. */
public interface Factory extends javax.inject.Provider {
}
