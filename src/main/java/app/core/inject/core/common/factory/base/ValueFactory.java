package app.core.inject.core.common.factory.base;

/** A provider, under this package's name. */
public interface ValueFactory extends javax.inject.Provider {
}
