/*
 * Links a pending result to the binder of its remote service and cleans up on whichever event
 * comes first. On death, the result is canceled, the death link is removed and the death callback
 * is told. On release, only the link is removed and the release callback is told. The instance is
 * itself the death recipient, so unlinkToDeath can remove it only if this same object was the one
 * linked.
 */
package app.sdk.services.core.common.api.internal;

import android.os.IBinder;

import com.google.android.gms.common.api.internal.BasePendingResult;

import app.sdk.services.core.common.api.ReleaseCallback;

/**
 * Ties a pending result to the binder of its remote service: if the binder dies first the result
 * is canceled; once the result is released the link is dropped. Each callback, where given, is
 * told of the result.
 */
final class ResultDeathRecipient implements IBinder.DeathRecipient, BasePendingResult.ReleaseListener {
    private final BasePendingResult<?> result;
    private final ReleaseCallback onRelease;
    /**
     * May be null for a result with no remote binder; unlink then does nothing.
     */
    private final IBinder binder;
    private final ReleaseCallback onDeath;

    ResultDeathRecipient(BasePendingResult<?> result, ReleaseCallback onRelease, IBinder binder, ReleaseCallback onDeath) {
        this.result = result;
        this.onRelease = onRelease;
        this.binder = binder;
        this.onDeath = onDeath;
    }

    private void unlink() {
        if (binder != null) {
            // Removes this recipient, so a later death of the binder no longer calls binderDied.
            binder.unlinkToDeath(this, 0);
        }
    }

    @Override
    public void binderDied() {
        // Canceled first, so the result is already canceled when onDeath is told.
        result.cancel();
        unlink();
        if (onDeath != null) {
            // The death callback receives this instance's own result, while the release path
            // passes on the released argument.
            onDeath.onReleased(result);
        }
    }

    @Override
    public void onReleased(BasePendingResult<?> released) {
        // Unlinking first means binderDied can no longer fire for this result once it is released.
        unlink();
        if (onRelease != null) {
            onRelease.onReleased(released);
        }
    }
}
