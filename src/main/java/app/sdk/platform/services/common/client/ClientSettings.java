/*
 * Holds the set of scopes a connection asks for and, per ApiKey, an Options object with the scopes
 * that API adds once it connects. Both collections are kept exactly as passed, so the getters
 * return the caller's own objects and changes made on either side are seen by the other.
 */
package app.sdk.platform.services.common.client;

import java.util.Map;
import java.util.Set;

import app.sdk.platform.services.common.api.ApiKey;

/**
 * The scopes a connection asks for, and the scopes each API adds once it connects.
 */
public class ClientSettings {
    private final Set<Object> scopes;
    private final Map<ApiKey<?>, Options> options;

    public ClientSettings(Set<Object> scopes, Map<ApiKey<?>, Options> options) {
        this.scopes = scopes;
        this.options = options;
    }

    public Set<Object> getScopes() {
        return scopes;
    }

    public Map<ApiKey<?>, Options> getOptions() {
        return options;
    }

    public static final class Options {
        /**
         * Public and final: set once and read directly.
         */
        public final Set<Object> scopes;

        public Options(Set<Object> scopes) {
            this.scopes = scopes;
        }
    }
}
