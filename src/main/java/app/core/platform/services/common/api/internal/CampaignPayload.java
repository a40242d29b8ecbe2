package app.core.platform.services.common.api.internal;

import javax.annotation.concurrent.GuardedBy;

/**
 * Reports a result with code 16 to the callback.
 */
public final class CampaignPayload extends HitParams {
    public final app.core.platform.services.common.base.Callback.Task source;

    /**
     * The scheduler argument is not stored; only the state and callback are kept.
     */
    public CampaignPayload(Scheduler zy, ConnectionState cl, app.core.platform.services.common.base.Callback.Task a) {
        super(cl);
        this.source = a;
    }

    @Override
    @GuardedBy("mLock")
    public final void executor() {
        // The result always carries code 16 and no payload, whatever the state.
        source.executor(new app.core.platform.services.common.Result(16, null));
    }
}
