package app.sdk.services.core.common.api.internal;

/** Finds the tracked pending results of a connection. */
public final class ContainerSource {
    private ContainerSource() {
    }

    public interface ConnectionListener {
        static PendingResults lookup(PendingResults results) {
            return results;
        }
    }
}
