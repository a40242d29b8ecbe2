package app.vendor.android.ads.identifier;

import app.ads.identifier.AccessMarker;
import app.ads.identifier.AppLog;
import app.ads.identifier.ContainerLoader;
import app.lib.sdk.ads.identifier.ContainerHolderImpl;
import app.lib.sdk.ads.internal.resource.RefreshCallback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Network load callback of a {@link ContainerHolderImpl}.
 */
public final class ExecutorBackend implements LoadCallback {

    public final ContainerHolderImpl executor;

    public ExecutorBackend(ContainerHolderImpl containerHolderImpl) {
        this.executor = containerHolderImpl;
    }

    public ExecutorBackend(ContainerHolderImpl containerHolderImpl, AccessMarker marker) {
        this(containerHolderImpl);
    }

    @Override
    public final void onError(int errorCode) {
        // Only a server error calls resolver() on the refresh policy. Every error code still goes
        // on to settle the result and reschedule.
        if (errorCode == FailureCodes.SERVER_ERROR) {
            ContainerHolderImpl.getParams(executor).resolver();
        }

        // This takes the same lock as the success path, so the ready check and setResult cannot
        // interleave with a resource update.
        synchronized (executor) {
            if (!executor.isReady()) {
                // Deliver the stored result if there is one, otherwise a failed result.
                BasePendingResult pendingResult;
                ContainerLoader result;
                if (ContainerHolderImpl.getContainerResult(executor) != null) {
                    pendingResult = executor;
                    result = ContainerHolderImpl.getContainerResult(executor);
                } else {
                    pendingResult = executor;
                    result = executor.createFailedResult(Status.uKwZwzDNjnAIYOAxFynZTCXCghZWkG);
                }
                pendingResult.setResult(result);
            }
        }

        // Schedule the next refresh.
        long timeInterval = ContainerHolderImpl.getParams(executor).ToStringHelper();
        // A refresh is rescheduled after every error, once any pending result has been set.
        ContainerHolderImpl.scheduleRefreshAfter(executor, timeInterval);
    }

    @Override
    public final void executor(Object resource) {
        RefreshCallback loadResource = (RefreshCallback) resource;

        // This is recorded before the binary check below, so a response that is then dropped still
        // counts as a success for the policy.
        ContainerHolderImpl.getParams(executor).recordSuccess();

        // If the response has no binary, take the one of the current resource.
        synchronized (executor) {
            // Taking the current resource's binary means applyRefresh never receives a resource
            // with a null resolver.
            if (loadResource.resolver == null) {
                if (ContainerHolderImpl.getRefreshCallback(executor).resolver == null) {
                    AppLog.warn(
                            "Current resource is null; network resource is also null");
                    long timeInterval =
                            ContainerHolderImpl.getParams(executor).ToStringHelper();
                    ContainerHolderImpl.scheduleRefreshAfter(executor, timeInterval);
                    // The resource is neither updated nor persisted here; only a new refresh is
                    // scheduled.
                    return;
                }
                loadResource.resolver =
                        ContainerHolderImpl.getRefreshCallback(executor).resolver;
            }

            ContainerHolderImpl.applyRefresh(executor, loadResource,
                    ContainerHolderImpl.getRefreshSource(executor).now(), false);
            long now = ContainerHolderImpl.getLastRefreshTime(executor);
            AppLog.verbose("setting refresh time to current time: " + now);
            // Persisting happens only when it is enabled, and still under the lock.
            if (!ContainerHolderImpl.isDefault(executor)) {
                ContainerHolderImpl.loadFromNetwork(executor, loadResource);
            }
        }
    }

    @Override
    public final void ToStringHelper() {
        // Nothing to do.
    }
}
