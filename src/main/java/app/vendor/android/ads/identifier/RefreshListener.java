package app.vendor.android.ads.identifier;

import java.util.List;

/**
 * Listener for refresh results.
 */
public interface RefreshListener {
    /**
     * Called when a refresh is done.
     *
     * @param result the refresh results
     */
    void onRefresh(List<LoadedResource> result);
    
    /**
     * This takes no arguments; each implementation decides what its result means.
     */
    boolean executor();
}
