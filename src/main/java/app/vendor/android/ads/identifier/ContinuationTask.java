package app.vendor.android.ads.identifier;

import java.util.Map;

@app.vendor.android.ads.common.annotation.ApiMarker
public final class ContinuationTask extends DisconnectScheduler {

    public static final String resolver = app.vendor.android.ads.internal.model.ValueKey.CONTAINER_VERSION.toString();
    public final String ToStringHelper;

    public ContinuationTask(String version) {
        // This registers under the CONTAINER_VERSION key's string form.
        super(resolver);
        ToStringHelper = version;
    }

    @Override
    public final app.vendor.android.ads.internal.model.Value onRefresh(Map<String, app.vendor.android.ads.internal.model.Value> functionInfos) {
        app.vendor.android.ads.internal.model.Value returnObj;
        // A null version gives the default value rather than passing null to fromString. The
        // functionInfos argument is never read.
        if (ToStringHelper != null) {
            returnObj = ResourceUtils.fromString(ToStringHelper);
        } else {
            returnObj = ResourceUtils.getDefaultValue();
        }
        return returnObj;
    }

    /**
     * This always returns true, whatever the version.
     */
    @Override
    public final boolean ToStringHelper() {
        return true;
    }
}
