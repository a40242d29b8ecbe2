package app.core.platform.services.common.base;

import app.core.platform.services.common.Result;

public final class Callback {
    /** Receives the result that a task reports. */
    public interface Task {
        void executor(Result result);
    }
}
