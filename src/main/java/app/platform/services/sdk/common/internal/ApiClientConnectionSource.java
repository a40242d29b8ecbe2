/*
 * When a registry record implements this, ConnectedState.dispatch runs calls on getClient()
 * instead of on the record.
 */
package app.platform.services.sdk.common.internal;

import app.platform.services.sdk.common.api.ConnectionApi;

/**
 * A client record that stands for another client: calls run on the client it hands out.
 */
public interface ApiClientConnectionSource {
    ConnectionApi.ClientType getClient();
}
