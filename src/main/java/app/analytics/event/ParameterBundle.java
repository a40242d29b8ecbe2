/*
 * Wraps an Android Bundle. keys returns the bundle's own key set, which holds the parameter names.
 */
package app.analytics.event;

import android.os.Bundle;
import java.util.Set;

/** Named parameters held in a Bundle. */
public final class ParameterBundle {
    final Bundle bundle;

    public ParameterBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public static Set<String> keys(ParameterBundle parameters) {
        return parameters.bundle.keySet();
    }
}
