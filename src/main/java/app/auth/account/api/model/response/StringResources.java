/*
 * Looks up string resources by name in the package that owns this library's resources, returning
 * null for names that do not exist.
 */
package app.auth.account.api.model.response;

import android.content.Context;
import android.content.res.Resources;

import javax.annotation.Nullable;

import app.auth.account.api.model.R;
import app.auth.account.api.model.annotation.ResourceMarker;

@ResourceMarker
public class StringResources {

    public final String packageName;
    public final Resources resources;

    public StringResources(Context context) {
        Checks.checkNotNull(context);
        this.resources = context.getResources();
        // The package name comes from a known resource of this library, so lookups search that
        // package rather than the calling app's.
        this.packageName = this.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    @Nullable
    @ResourceMarker
    public String getString(String name) {
        int identifier = this.resources.getIdentifier(name, "string", this.packageName);
        // getIdentifier returns 0 when no string has that name.
        if (identifier != 0) {
            return this.resources.getString(identifier);
        }
        return null;
    }
}
