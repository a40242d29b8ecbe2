package app.sdk.platform.services.common.api.internal;

import app.sdk.platform.services.common.api.ApiKey;

/**
 * Extra information on the client of one API.
 */
public class ClientInfoEntry {
    public final ApiKey<?> version;

    public ClientInfoEntry(ApiKey<?> version) {
        this.version = version;
    }
}
