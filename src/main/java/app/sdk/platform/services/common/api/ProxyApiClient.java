/*
 * Exposes a client's ApiKey and the options key under which its connect results are stored.
 */
package app.sdk.platform.services.common.api;

import app.api.internal.model.ApiOptionsKey;

/**
 * A client as its connection sees it: its API and the key its results are kept under.
 */
public interface ProxyApiClient {
    /**
     * ClientConnector uses this key as the map key for each connect result.
     */
    ApiOptionsKey<?> getApiOptionsKey();

    ApiKey<?> getKey();
}
