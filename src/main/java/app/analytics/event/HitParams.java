/*
 * Holds one hit for sending. The parameter map, client id and realtime flag are set once in the
 * constructor and only read afterwards.
 */
package app.analytics.event;

import java.util.Map;

/** A hit for the analytics service: its parameters, the client id and whether it goes at once. */
public final class HitParams {
    private final Map<String, String> params;
    private final String clientId;
    private final boolean realtime;

    public HitParams(Map<String, String> params, String clientId, boolean realtime) {
        // The map is stored as passed, not copied, so later changes made by the caller show
        // through getParams.
        this.params = params;
        this.clientId = clientId;
        this.realtime = realtime;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getClientId() {
        return clientId;
    }

    public boolean isRealtime() {
        return realtime;
    }
}
