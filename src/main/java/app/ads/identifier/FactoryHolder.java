/*
 * Holds the LimiterFactory that made it and adds no behaviour of its own.
 */
package app.ads.identifier;

/** The no-op part made by a LimiterFactory. */
public final class FactoryHolder implements PropertyOptions {
    public final LimiterFactory factory;

    public FactoryHolder(LimiterFactory factory) {
        this.factory = factory;
    }
}
