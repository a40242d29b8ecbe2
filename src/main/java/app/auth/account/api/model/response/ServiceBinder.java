/*
 * Wraps the Context bind and unbind calls so that trackers go through one object, and defines
 * BindingSpec, the value key for a service binding. A spec becomes an explicit Intent for its
 * action and package. Its equals and hashCode cover all three fields, so two specs built from the
 * same values find the same entry in a hash map.
 */
package app.auth.account.api.model.response;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Arrays;
import java.util.Objects;

/**
 * Binds and unbinds services for the connection trackers.
 */
public class ServiceBinder {

    public boolean bindService(Context context, String tag, Intent intent, ServiceConnection connection, int flags) {
        // Returns Context.bindService's own answer, so false means the system did not start a
        // binding.
        return context.bindService(intent, connection, flags);
    }

    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }

    /**
     * Which service to bind and how: the action, the package that serves it and the bind flags.
     * Equal policies share one binding.
     */
    public static final class BindingSpec {
        public final String action;
        public final String packageName;
        public final int bindFlags;

        public BindingSpec(String action, String packageName, int bindFlags) {
            this.action = action;
            this.packageName = packageName;
            this.bindFlags = bindFlags;
        }

        public Intent buildIntent(Context context) {
            // Setting the package makes the intent explicit, as bindService requires, so the
            // action resolves only within that package.
            return new Intent(action).setPackage(packageName);
        }

        public int getBindFlags() {
            return bindFlags;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof BindingSpec)) {
                return false;
            }
            BindingSpec other = (BindingSpec) o;
            // Both strings are compared with Objects.equals, so null actions or packages match
            // each other without throwing.
            return Objects.equals(action, other.action) && Objects.equals(packageName, other.packageName)
                    && bindFlags == other.bindFlags;
        }

        @Override
        public int hashCode() {
            // Boxes bindFlags and hashes the three values together, which keeps it consistent with
            // equals: equal specs always get equal hashes.
            return Arrays.hashCode(new Object[]{action, packageName, bindFlags});
        }
    }
}
