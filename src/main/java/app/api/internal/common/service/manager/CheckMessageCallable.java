/*
 * Captures an enabled flag, a label and a Session, and runs SessionEvaluator.evaluate on them only
 * when call is invoked.
 */
package app.api.internal.common.service.manager;

import java.util.concurrent.Callable;

/**
 * Defers SessionEvaluator.evaluate on the three values fixed at construction until call runs, for
 * example on an executor.
 */
public final class CheckMessageCallable implements Callable {

    public final boolean enabled;
    public final String label;
    public final Session session;

    public CheckMessageCallable(boolean enabled, String label, Session session) {
        this.enabled = enabled;

        this.label = label;

        this.session = session;

    }

    @Override
    public final Object call() throws Exception {
        // Each call evaluates again, and nothing is cached between calls.
        return SessionEvaluator.evaluate(enabled, label, session);
    }
}
