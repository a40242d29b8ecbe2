package app.analytics.event;

/**
 * Takes flag, int and string entries by key; bundle() yields a U.
 */
public interface CampaignParamsHolder<U extends CampaignPayload> {
    U bundle();

    void putFlag(String key, boolean value);

    void putInt(String key, int value);

    void putMeta(String key, String value);

    void putParam(String key, String value);
}
