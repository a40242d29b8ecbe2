/*
 * Groups two empty callback interfaces in a class that cannot be instantiated, since its only
 * constructor is private.
 */
package app.core.platform.service.common.internal;

/** Holder of the callbacks that an API client reports its connection and features to. */
public final class BaseClient {
    private BaseClient() {
    }

    /** Told how a connection attempt of a client ends. */
    public interface ConnectCallback {
    }

    /** Told of a client's features. */
    public interface FeatureCallback {
    }
}
