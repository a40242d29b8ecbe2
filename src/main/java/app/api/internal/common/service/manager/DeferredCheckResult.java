/*
 * Gives a failed CheckResult whose message is computed on request by a Callable rather than
 * stored.
 */
package app.api.internal.common.service.manager;

import java.util.concurrent.Callable;

public final class DeferredCheckResult extends CheckResult {

    public final Callable<String> messageSource;

    public DeferredCheckResult(Callable<String> callable) {
        // Always a failure, with no stored message or cause. The message comes only from the
        // Callable.
        super(false, null, null);
        this.messageSource = callable;
    }

    @Override
    public final String getMessage() {
        // Checked exceptions from call() are wrapped, with the cause kept, so getMessage() needs no
        // throws clause.
        try {
            // Calls the Callable on every request, so the message can differ between calls.
            return this.messageSource.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
