package app.api.internal.common.service.manager;

import java.util.concurrent.Callable;

public final class CallableResultWrapper extends CheckResult {

    public final Callable<String> version;

    public CallableResultWrapper(Callable<String> callable) {
        super(false, null, null);
        this.version = callable;
    }

    @Override
    public final String executor() {
        // Checked exceptions from call() are wrapped, with the cause kept, so executor() needs no
        // throws clause.
        try {
            return this.version.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
