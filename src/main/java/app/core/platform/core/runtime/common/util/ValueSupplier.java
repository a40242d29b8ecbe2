package app.core.platform.core.runtime.common.util;

/** A provider, under this package's name. */
public interface ValueSupplier extends javax.inject.Provider {
}
