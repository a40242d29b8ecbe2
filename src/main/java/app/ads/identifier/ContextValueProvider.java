/*
 * Its only state is the context, which forContext always sets to the application context.
 */
package app.ads.identifier;

import android.content.Context;

/** The value provider of an app: it holds the application context. */
public final class ContextValueProvider implements ValueProvider {
    public final Context context;

    private ContextValueProvider(Context context) {
        this.context = context;
    }

    public static ValueProvider forContext(Context context) {
        // Storing the application context rather than the given context avoids keeping an Activity
        // alive through this provider.
        return new ContextValueProvider(context.getApplicationContext());
    }
}
