/*
 * Macro that reports the container version given at construction. It registers under the
 * CONTAINER_VERSION key and evaluates to a STRING Value of that version, or to the shared unknown
 * Value when the version is null. The version field is final, so the result never changes for one
 * instance.
 */
package app.vendor.android.ads.identifier;

import java.util.Map;

@app.vendor.android.ads.common.annotation.ApiMarker
public final class ContainerVersionProvider extends AbstractNamedMacro {

    /**
     * Computed once at class load from the enum constant's toString. ValueKey does not override
     * toString, so this is the constant's name.
     */
    public static final String containerVersionKey = app.vendor.android.ads.internal.model.ValueKey.CONTAINER_VERSION.toString();
    public final String containerVersion;

    public ContainerVersionProvider(String version) {
        // This registers under the CONTAINER_VERSION key's string form.
        super(containerVersionKey);
        containerVersion = version;
    }

    @Override
    public final app.vendor.android.ads.internal.model.Value evaluate(Map<String, app.vendor.android.ads.internal.model.Value> functionInfos) {
        app.vendor.android.ads.internal.model.Value returnObj;
        // A null version gives the default value rather than passing null to fromString. The
        // functionInfos argument is never read.
        if (containerVersion != null) {
            // Example: version "12" evaluates to a STRING Value holding "12".
            returnObj = ResourceUtils.fromString(containerVersion);
        } else {
            // getDefaultValue returns ResultFactory's shared MISSING Value, so every null-version
            // call returns the same instance.
            returnObj = ResourceUtils.getDefaultValue();
        }
        return returnObj;
    }

    /**
     * This always returns true, whatever the version.
     */
    @Override
    public final boolean isCacheable() {
        return true;
    }
}
