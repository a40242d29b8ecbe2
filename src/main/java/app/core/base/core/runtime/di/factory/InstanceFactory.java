package app.core.base.core.runtime.di.factory;

/** A provider, under this package's name. */
public interface InstanceFactory extends javax.inject.Provider {
}
