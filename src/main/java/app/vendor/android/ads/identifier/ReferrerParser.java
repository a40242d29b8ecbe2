/*
 * Takes a URL from a pushed map entry, reads its "referrer" query parameter, and passes that value
 * with the stored context to ReferrerStore for caching; entries lacking either are ignored.
 */
package app.vendor.android.ads.identifier;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * A DataLayer.Listener that saves the "referrer" query parameter of a pushed URL.
 */
public final class ReferrerParser implements DataLayer.Listener {
    public final Context context;

    public ReferrerParser(Context appContext) {
        context = appContext;
    }

    @Override
    public final void onPush(Map<String, Object> dataLayerEntry) {
        // The flat key "gtm.url" is tried first; only when it is absent does the code look for
        // "url" inside a nested "gtm" map.
        Object url = dataLayerEntry.get("gtm.url");
        if (url == null) {
            Object gtmObj = dataLayerEntry.get("gtm");
            if (gtmObj == null || !(gtmObj instanceof Map)) {
                return;
            }
            url = ((Map) gtmObj).get("url");
        }
        if (url == null || !(url instanceof String)) {
            return;
        }
        String referrer = Uri.parse((String) url).getQueryParameter("referrer");
        if (referrer == null) {
            return;
        }
        ReferrerStore.cacheReferrer(context, referrer);
    }
}
