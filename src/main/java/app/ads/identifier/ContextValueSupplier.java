/*
 * Supplies ValueProvider instances built from the stored context.
 */
package app.ads.identifier;

import android.content.Context;

public final class ContextValueSupplier implements ProviderSource.ValueSupplier {
    public final Context context;

    public ContextValueSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final ValueProvider get() {
        // Every call builds a new provider; nothing is cached here.
        return ContextValueProvider.forContext(this.context);
    }
}
