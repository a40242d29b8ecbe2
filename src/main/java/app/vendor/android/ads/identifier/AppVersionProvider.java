/*
 * Supplies the app's own version name as a Value under the APP_VERSION_NAME property key, read
 * from the package manager's entry for this app's package. If that lookup fails, it logs the
 * package name and error and returns an unknown result instead of throwing.
 */
package app.vendor.android.ads.identifier;

import android.content.Context;
import android.content.pm.PackageManager;

import app.vendor.android.ads.internal.model.PropertyKey;
import app.vendor.android.ads.internal.model.Value;

import java.util.Map;

/**
 * Value provider that reads app version from package info.
 */

public final class AppVersionProvider extends AbstractNamedProvider {

  public static final String appVersionNameKey =
      PropertyKey.APP_VERSION_NAME.toString();

  public final Context context;

  public AppVersionProvider(Context context) {
    super(appVersionNameKey);
    this.context = context;
  }

  @Override
  public boolean isEnabled() {
    // The provider never switches itself off, because it needs no permission or configuration.
    return true;
  }

  @Override
  public Value evaluate(Map<String, Value> params) {
    try {
      // Flag 0 asks for basic package info only, which already includes versionName.
      final String version = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0).versionName;
      return ResultFactory.ofVersion(version);
    } catch (PackageManager.NameNotFoundException exception) {
      final String packageName = context.getPackageName();
      final String message = exception.getMessage();
      AppLog.error("Package name " + packageName + " not found. " + message);
      return ResultFactory.unknown();
    }
  }
}
