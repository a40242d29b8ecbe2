/*
 * Records each completed wakeful intent only as a debug log line, through one shared instance.
 */
package app.core.util.wakeful.common.tracking;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Records the wakeful intents that receivers complete.
 */
public final class WakefulIntentTracker {
    private static final WakefulIntentTracker INSTANCE = new WakefulIntentTracker();

    public static WakefulIntentTracker getInstance() {
        return INSTANCE;
    }

    public void handleIntent(Context context, Intent intent) {
        // toUri(0) writes the intent in its intent URI form, so action, data and extras all
        // appear; both arguments must be non-null.
        Log.d("EntityRegistry", context.getPackageName() + " completes " + intent.toUri(0));
    }
}
