package app.core.provider.core.runtime.inject.getters;

/** A provider, under this package's name. */
public interface Getter extends javax.inject.Provider {
}
