package androidx.browser.customtabs;

import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the androidx custom-tabs intent: a view intent for the session's browser that
 * carries the session token.
 */
public final class CustomTabsIntent {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";

    public final Intent intent;
    public final Bundle startAnimationBundle;

    CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        public Builder(CustomTabsSession session) {
            // A null session leaves out EXTRA_SESSION here; androidx always puts that key, with a
            // null binder if need be.
            if (session != null) {
                intent.setPackage(session.componentName.getPackageName());
                Bundle extras = new Bundle();
                extras.putBinder(EXTRA_SESSION, session.token);
                intent.putExtras(extras);
            }
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent(intent, null);
        }
    }
}
