/*
 * Namespace only: the private constructor blocks instances, leaving just the nested ValueSupplier
 * type.
 */
package app.ads.identifier;

/** Holds the supplier type of value providers. */
public final class ProviderSource {
    private ProviderSource() {
    }

    /** Supplies a value provider on demand. */
    public interface ValueSupplier {
        ValueProvider get();
    }
}
