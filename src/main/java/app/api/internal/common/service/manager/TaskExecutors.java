package app.api.internal.common.service.manager;

import app.api.internal.common.service.manager.annotation.AbstractDataBuffer;

@AbstractDataBuffer
public final class TaskExecutors {
    /**
     * Compile-time String constant that callers embed directly. Changing it requires recompiling
     * every caller.
     */
    @AbstractDataBuffer
    public static final String executor = "gms_proguard_canary";
}
