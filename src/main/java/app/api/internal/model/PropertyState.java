package app.api.internal.model;

import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.common.service.manager.util.Preconditions;

public final class PropertyState {

    public final int executor;
    public final ConnectionResult source;

    public PropertyState(ConnectionResult source, int executor) {
        // Source must be non-null. Executor is stored as given, with no range check.
        Preconditions.requireNonNull(source);
        this.source = source;
        this.executor = executor;
    }

    public final int getExecutor() { return executor; }

    public final ConnectionResult getSource() { return source; }
}
