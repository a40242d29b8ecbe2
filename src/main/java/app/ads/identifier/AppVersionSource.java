/*
 * Reports the app's own version code as an identifier value under the APP_VERSION key name. If the
 * package lookup fails, it logs a verbose message and returns a missing value instead.
 */
package app.ads.identifier;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.ads.value.IdentifierValue;

import java.util.Map;

public final class AppVersionSource extends AbstractNamedProvider
{
	public static final String versionName = app.ads.value.IdentifierKey.APP_VERSION.toString();
	public final Context context;

	public AppVersionSource(Context appContext)
	{
		super(versionName);
		this.context = appContext;
	}

	@Override
	public final boolean isAvailable()
	{
		// Always reports itself available; a lookup failure shows up only as the missing value
		// from getVersion.
		return true;
	}

	@Override
	public final IdentifierValue getVersion(Map<String, IdentifierValue> currentIds)
	{
		try
		{
			final PackageInfo packageInfo =
					this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
			return ResourceUtils.fromInt(packageInfo.versionCode);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			final String packageName = this.context.getPackageName();
			final String errMsg = e.getMessage();
			// The 25 is the length of the fixed text: "Package name " has 13 characters and " not
			// found. " has 12. String.valueOf sizes a null name or message as "null".
			final StringBuilder sb = new StringBuilder(
					String.valueOf(packageName).length() + 25 + String.valueOf(errMsg).length());
			sb.append("Package name ").append(packageName).append(" not found. ").append(errMsg);
			AppLog.verbose(sb.toString());
			return ResourceUtils.missing();
		}
	}
}
