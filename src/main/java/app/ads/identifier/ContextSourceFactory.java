package app.ads.identifier;

import android.content.Context;

public final class ContextSourceFactory implements ProviderSource.ValueSupplier {
    public final Context context;

    public ContextSourceFactory(Context context) {
        this.context = context;
    }

    @Override
    public final ValueProvider get() {
        return ContextValueProvider.forContext(this.context);
    }
}
