package app.ads.identifier;

import android.content.Context;

public final class ContextSourceFactory implements ProviderSource.ValueSupplier {
    public final Context executor;

    public ContextSourceFactory(Context context) {
        this.executor = context;
    }

    @Override
    public final ValueProvider executor() {
        return Experimental.source(this.executor);
    }
}
