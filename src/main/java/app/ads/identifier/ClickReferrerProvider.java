/*
 * Reads the conversion id and the optional component from the argument map. It looks up the
 * referrer string first in the shared ReferrerStore.referrerCache, then in the
 * "gtm_click_referrers" preferences file, and caches what it finds. ReferrerStore.parseReferrer
 * then reduces the referrer to the requested component, or returns it whole. Any missing piece
 * yields ResultFactory.unavailable().
 */
package app.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import app.sdk.platform.services.model.values.DataValue;
import app.sdk.platform.services.model.values.MacroKey;
import app.sdk.platform.services.model.values.MacroType;

/**
 * Resolves the click referrer stored for a conversion id, optionally reduced to one component.
 */
public final class ClickReferrerProvider extends AbstractNamedProvider {
    /**
     * Key of the referrer macro; it is also passed to the superclass with the conversion id key.
     */
    public static final String referrerKey = MacroType.CLICK_REFERRER.toString();
    public static final String componentKey = MacroKey.COMPONENT.toString();
    public static final String conversionIdKey = MacroKey.CONVERSION_ID.toString();
    // Preferences file of the click referrers; vendor ReferrerStore writes it.
    public static final String prefsName = "gtm_click_referrers";

    public final Context context;

    public ClickReferrerProvider(Context context) {
        // The provider's name is referrerKey, and the conversion id is the only argument key
        // passed up.
        super(referrerKey, conversionIdKey);
        this.context = context;
    }

    @Override
    public final boolean isEnabled() { return true; }

    @Override
    public final DataValue evaluateData(Map<String, DataValue> dataTagMap) {
        DataValue conversionIdValue = dataTagMap.get(conversionIdKey);
        if (conversionIdValue != null) {
            // The conversion id is converted to a string with ResultFactory, then used as both the
            // cache key and the preference key.
            String conversionId = ResultFactory.asString(conversionIdValue);

            DataValue componentValue = dataTagMap.get(componentKey);
            // The component is optional and stays null when the map has no component entry.
            String component = componentValue == null ? null : ResultFactory.asString(componentValue);

            // Referrers are read from shared preferences once and cached afterwards.
            String referrer = ReferrerStore.referrerCache.get(conversionId);
            if (referrer == null) {
                SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                // An empty string is cached when nothing is stored, so only a null lookup rereads
                // preferences and a missing referrer is not looked up again.
                referrer = "";
                if (preferences != null) {
                    // When nothing is stored for this id, the value read is "".
                    referrer = preferences.getString(conversionId, "");
                }
                ReferrerStore.referrerCache.put(conversionId, referrer);
            }
            // Passes a null component when none was given in the map.
            String value = ReferrerStore.parseReferrer(referrer, component);
            // A null parse result is reported as unavailable.
            if (value == null) {
                return ResultFactory.unavailable();
            } else {
                return ResultFactory.available(value);
            }
        }
        // Without a conversion id there is nothing to look up.
        return ResultFactory.unavailable();
    }
}
