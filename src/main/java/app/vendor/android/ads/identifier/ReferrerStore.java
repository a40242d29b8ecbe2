/*
 * Persists a click referrer keyed by the conversion id parsed out of it. It writes to a private
 * SharedPreferences file and to the in-memory cache of another ReferrerStore class.
 */
package app.vendor.android.ads.identifier;

import android.content.Context;

import app.ads.identifier.ClickReferrerProvider;
import app.sdk.platform.services.model.values.MacroKey;

/** Stores a captured click referrer under the conversion id that it carries. */
public final class ReferrerStore {
    private ReferrerStore() {
    }

    // A referrer without a conversion id is dropped.
    public static void cacheReferrer(Context context, String referrer) {
        String conversionId =
                app.ads.identifier.ReferrerStore.parseReferrer(referrer, MacroKey.CONVERSION_ID.toString());
        if (conversionId == null) {
            return;
        }
        // apply writes to disk asynchronously, so the entry may not be on disk when this returns.
        // A later referrer with the same conversion id replaces the stored preference.
        context.getSharedPreferences(ClickReferrerProvider.prefsName, Context.MODE_PRIVATE).edit()
                .putString(conversionId, referrer).apply();
        app.ads.identifier.ReferrerStore.referrerCache.put(conversionId, referrer);
    }
}
