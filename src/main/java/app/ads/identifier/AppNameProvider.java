/*
 * Supplies the installed app's user-visible label as a parameter value under the APP_NAME key. It
 * asks the PackageManager about this app's own package and returns the label as text.
 */
package app.ads.identifier;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import app.ads.sdk.core.model.parameter.ParameterValue;

import java.util.Map;

public final class AppNameProvider extends AbstractNamedProvider {

    public static final String appName = app.ads.sdk.core.model.parameter.ParameterName.APP_NAME.toString();


    public final Context context;

    public AppNameProvider(final Context context) {
        super(appName);
        this.context = context;
    }

    @Override
    public final boolean isAvailable() {
        // Reported as always available, so a failed lookup shows up only as a failure result from
        // fetchValue.
        return true;
    }

    @Override
    public final ParameterValue fetchValue(
        final Map<String, ParameterValue> params) {
        try {
            final PackageManager manager = context.getPackageManager();
            // Looks up the running app's own package with no extra flags.
            final ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), 0);
            return FetchResults.success(manager.getApplicationLabel(info).toString());
        } catch (final NameNotFoundException e) {
            // A failed lookup is logged and returned as a failure result instead of being thrown.
            AppLog.error("App name is not found.", e);
            return FetchResults.failure();
        }
    }

}
