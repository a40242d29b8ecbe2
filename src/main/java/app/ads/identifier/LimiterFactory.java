/*
 * Builder whose backend methods each return a new PrimaryProviderImpl, and whose limiter methods
 * each return a new FactoryHolder wrapping this factory. The default and fallback backends are
 * therefore separate instances of the same type.
 */
package app.ads.identifier;

public final class LimiterFactory implements PropertyStateBuilder {

    @Override
    public final PrimaryProvider createDefaultBackend() {

        return new PrimaryProviderImpl();
    }

    @Override
    public final PropertyOptions createLimiter() {

        // Each call builds a fresh holder. The four limiter variants return the same kind of
        // object and differ only in method name.
        return new FactoryHolder(this);
    }

    @Override
    public final PrimaryProvider createFallbackBackend() {

        return new PrimaryProviderImpl();
    }

    @Override
    public final PropertyOptions createRetryLimiter() {

        return new FactoryHolder(this);
    }

    @Override
    public final PropertyOptions createBurstLimiter() {

        return new FactoryHolder(this);
    }

    @Override
    public final PropertyOptions createSmoothLimiter() {

        return new FactoryHolder(this);
    }
}
