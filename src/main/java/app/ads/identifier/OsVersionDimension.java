/*
 * Tag provider under the OS-version function key that reports the device's Android release string,
 * which is always available.
 */
package app.ads.identifier;

import android.os.Build;

import app.ads.internal.tags.FunctionType;
import app.ads.internal.tags.TagValue;

import java.util.Map;

public final class OsVersionDimension extends AbstractNamedProvider {
    public static final String osVersionKey = FunctionType.OS_VERSION.toString();

    public OsVersionDimension() {
        super(osVersionKey);
    }

    @Override
    public final TagValue evaluateTag(Map<String, TagValue> map) {
        // The argument map is ignored, so every call yields the same value on a given device.
        return ResourceUtils.toValue(Build.VERSION.RELEASE);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
