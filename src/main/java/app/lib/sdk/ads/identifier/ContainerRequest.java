/*
 * Immutable record of one container load: where it came from, the data layer it feeds, its name,
 * its load time and its parsed entry.
 */
package app.lib.sdk.ads.identifier;

import android.content.Context;

import app.lib.sdk.ads.internal.resource.ServerResource;
import app.lib.sdk.ads.internal.resource.TagManagerEntry;
import app.vendor.android.ads.identifier.DataLayer;

/** A loaded container: its id, when it was loaded, its content (null if the bytes were none) and its data layer. */
public final class ContainerRequest {
    public final Context context;
    public final DataLayer dataLayer;
    public final String name;
    /**
     * Load time on the same clock as the holder's refresh source; FreshResultFilter subtracts it
     * from now() to judge freshness.
     */
    public final long time;
    public final TagManagerEntry entry;

    public ContainerRequest(Context context, DataLayer dataLayer, String name, long time, TagManagerEntry entry) {
        this.context = context;
        this.dataLayer = dataLayer;
        this.name = name;
        this.time = time;
        this.entry = entry;
    }

    public ContainerRequest(Context context, DataLayer dataLayer, String name, long time, ServerResource resource) {
        // Parses the resource's bytes at construction, so the resource must be non-null.
        this(context, dataLayer, name, time, TagManagerEntry.parse(resource.bytes));
    }
}
