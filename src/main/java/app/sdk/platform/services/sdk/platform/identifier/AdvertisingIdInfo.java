/*
 * Immutable pair of an advertising id and its limit-tracking flag, set once in the constructor and
 * afterwards only read through the getters.
 */
package app.sdk.platform.services.sdk.platform.identifier;

/** The advertising id and whether the user limits ad tracking. */
public final class AdvertisingIdInfo {

    /**
     * May be null; the constructor does not check it.
     */
    private final String id;
    private final boolean limitAdTracking;

    public AdvertisingIdInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }

    public final String getId() {
        return id;
    }

    public final boolean isLimitAdTrackingEnabled() {
        return limitAdTracking;
    }
}
