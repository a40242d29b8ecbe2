/*
 * Reports the device's Android API level (Build.VERSION.SDK_INT) as an identifier value under the
 * SDK_VERSION key name; it is always available and ignores the current identifiers map.
 */
package app.ads.identifier;

import android.os.Build;

import app.ads.value.IdentifierValue;

import java.util.Map;

public final class SdkVersionSource extends AbstractNamedProvider
{
	public static final String sdkVersion = app.ads.value.IdentifierKey.SDK_VERSION.toString();

	public SdkVersionSource()
	{
		super(sdkVersion);
	}

	@Override
	public final boolean isAvailable()
	{
		return true;
	}

	@Override
	public final IdentifierValue getVersion(Map<String, IdentifierValue> currentIds)
	{
		return ResourceUtils.fromInt(Build.VERSION.SDK_INT);
	}
}
