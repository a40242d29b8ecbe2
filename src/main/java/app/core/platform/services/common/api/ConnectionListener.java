package app.core.platform.services.common.api;

import java.util.Set;

public final class ConnectionListener {
    /** A client that receives the account accessor and the selected scopes. */
    public interface Entry {
        void attach(Object accessor, Set<Object> selection);
    }
}
