package app.core.cache.core.provider;

import app.cache.provider.AbstractParams;
import app.cache.provider.SingleThreadExecutors;

/** The callback of a send made without one: it reports the error (see AbstractParams). */
public final class CrashReporter {
    public static SingleThreadExecutors getInstance() {
        return AbstractParams.getInstance()::accept;
    }
}
