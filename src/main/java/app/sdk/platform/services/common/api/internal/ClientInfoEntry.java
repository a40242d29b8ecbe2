/*
 * Carries the ApiKey of the API whose client it describes; it holds nothing else.
 */
package app.sdk.platform.services.common.api.internal;

import app.sdk.platform.services.common.api.ApiKey;

/**
 * Extra information on the client of one API.
 */
public class ClientInfoEntry {
    /**
     * Public and final: set once by the constructor and read directly.
     */
    public final ApiKey<?> api;

    public ClientInfoEntry(ApiKey<?> api) {
        this.api = api;
    }
}
