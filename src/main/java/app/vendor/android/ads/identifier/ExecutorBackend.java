package app.vendor.android.ads.identifier;

import app.vendor.android.ads.internal.model.LoadedResource;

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

    @Override
    public final void onError(int errorCode) {
        // Only a server error calls resolver() on the refresh policy. Every error code still goes
        // on to settle the result and reschedule.
        if (errorCode == FailureCodes.SERVER_ERROR) {
            ContainerHolderImpl.getRefreshPolicy(executor).resolver();
        }

        // This takes the same lock as the success path, so the ready check and setResult cannot
        // interleave with a resource update.
        synchronized (executor) {
            if (!executor.isReady()) {
                // Deliver the stored result if there is one, otherwise a failed result.
                BasePendingResult pendingResult;
                ContainerResult result;
                if (ContainerHolderImpl.getStoredResult(executor) != null) {
                    pendingResult = executor;
                    result = ContainerHolderImpl.getStoredResult(executor);
                } else {
                    pendingResult = executor;
                    result = executor.createFailedResult(Status.uKwZwzDNjnAIYOAxFynZTCXCghZWkG);
                }
                pendingResult.setResult(result);
            }
        }

        // Schedule the next refresh.
        long timeInterval = ContainerHolderImpl.getRefreshPolicy(executor).ToStringHelper();
        // A refresh is rescheduled after every error, once any pending result has been set.
        ContainerHolderImpl.scheduleRefresh(executor, timeInterval);
    }

    @Override
    public final void executor(Object resource) {
        LoadedResource loadResource = (LoadedResource) resource;

        // This is recorded before the binary check below, so a response that is then dropped still
        // counts as a success for the policy.
        ContainerHolderImpl.getRefreshPolicy(executor).recordSuccess();

        // If the response has no binary, take the one of the current resource.
        synchronized (executor) {
            // Taking the current resource's binary means updateResource never receives a resource
            // with a null resolver.
            if (loadResource.resolver == null) {
                if (ContainerHolderImpl.getCurrentResource(executor).resolver == null) {
                    Logger2.warn(
                            "Current resource is null; network resource is also null");
                    long timeInterval =
                            ContainerHolderImpl.getRefreshPolicy(executor).ToStringHelper();
                    ContainerHolderImpl.scheduleRefresh(executor, timeInterval);
                    // The resource is neither updated nor persisted here; only a new refresh is
                    // scheduled.
                    return;
                }
                loadResource.resolver =
                        ContainerHolderImpl.getCurrentResource(executor).resolver;
            }

            ContainerHolderImpl.updateResource(executor, loadResource,
                    ContainerHolderImpl.getTimeSource(executor).executor(), false);
            long now = ContainerHolderImpl.getLastRefreshTime(executor);
            Logger2.ToStringHelper("setting refresh time to current time: " + now);
            // Persisting happens only when it is enabled, and still under the lock.
            if (!ContainerHolderImpl.isPersistenceDisabled(executor)) {
                ContainerHolderImpl.persistResource(executor, loadResource);
            }
        }
    }

    @Override
    public final void ToStringHelper() {
        // Nothing to do.
    }
}
