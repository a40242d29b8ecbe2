/*
 * Keeps referrers in a static map and splits one referrer into its query components.
 */
package app.ads.identifier;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Click referrers by conversion id, read from SharedPreferences and kept in memory. */
public final class ReferrerStore {
    public static final Map<String, String> referrerCache = new HashMap<>();

    private ReferrerStore() {
    }

    // A null component gives the whole referrer, else that query component, null if absent.
    public static String parseReferrer(String referrer, String component) {
        if (component == null) {
            return referrer;
        }
        // The leading "?" makes the referrer a URI query, so "a=1&b=2" with component "b" gives
        // "2".
        return Uri.parse("?" + referrer).getQueryParameter(component);
    }
}
