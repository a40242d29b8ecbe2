/*
 * Holds ResultHolder, the one-method interface through which ApiCall receives its result.
 */
package app.auth.account.api.model.client.result;

/** Holders of the results of API calls. */
public final class ResultSupport {
    private ResultSupport() {
    }

    /** Takes the result of a call. */
    public interface ResultHolder<R> {
        void deliverResult(R result);
    }
}
