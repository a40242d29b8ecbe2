/*
 * Builds per wake lock event keys from the lock's identity hash and its tag.
 */
package app.core.util.wakeful.common.stats;

import android.os.PowerManager;
import android.text.TextUtils;

/**
 * Event log keys: one per wake lock and tag.
 */
public final class WakeLockKeys {
    public static String keyFor(PowerManager.WakeLock wakeLock, String tag) {
        String key = String.valueOf(System.identityHashCode(wakeLock));
        // A null or empty tag gives the bare hash; hash 1234 with tag "sync" gives "1234:sync".
        return TextUtils.isEmpty(tag) ? key : key + ":" + tag;
    }
}
