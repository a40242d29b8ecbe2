package app.platform.mobile.services.api.internal.lifecycle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.api.internal.AbstractPendingResult;

/** Stops tracking a pending result once it completes. */
final class HashUtil implements AbstractPendingResult.StatusListener {
    private final FailureWrapper wrapper;
    private final BasePendingResult<?> result;

    HashUtil(FailureWrapper wrapper, BasePendingResult<?> result) {
        this.wrapper = wrapper;
        this.result = result;
    }

    @Override
    public void onComplete(Status status) {
        FailureWrapper.getExecutorMap(wrapper).remove(result);
    }
}
