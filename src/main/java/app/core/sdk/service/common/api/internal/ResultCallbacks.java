/*
 * Non-instantiable holder of ResultCallback, the interface for delivering one result and later
 * freeing what the callback holds.
 */
package app.core.sdk.service.common.api.internal;

/** Holder of the callback types that deliver a result to a listener. */
public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    /** Receives one result; release frees what the callback holds. */
    public interface ResultCallback<L> {
        void onResult(L result);

        void release();
    }
}
