/*
 * Holds one setting, cachePeriod, written through setCachePeriod or the public field.
 */
package app.lib.sdk.ads.internal.resource;

import android.content.Context;

/** The data settings of a container holder: the period after which its containers' cached values are stale. */
public class DataManager {
    /**
     * Volatile, so a period set on one thread is seen by readers on other threads without locking.
     */
    public volatile long cachePeriod;

    public DataManager(Context context) {
    }

    public void setCachePeriod(long cachePeriod) {
        this.cachePeriod = cachePeriod;
    }
}
