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
public final class NetworkLoadCallback implements LoadCallback {

    public final ContainerHolderImpl holder;

    public NetworkLoadCallback(ContainerHolderImpl containerHolderImpl) {
        this.holder = containerHolderImpl;
    }

    public NetworkLoadCallback(ContainerHolderImpl containerHolderImpl, AccessMarker marker) {
        this(containerHolderImpl);
    }

    @Override
    public final void onError(int errorCode) {
        // Only a server error calls resolver() on the refresh policy. Every error code still goes
        // on to settle the result and reschedule.
        if (errorCode == FailureCodes.SERVER_ERROR) {
            ContainerHolderImpl.getParams(holder).resolver();
        }

        // This takes the same lock as the success path, so the ready check and setResult cannot
        // interleave with a resource update.
        synchronized (holder) {
            if (!holder.isReady()) {
                // Deliver the stored result if there is one, otherwise a failed result.
                BasePendingResult pendingResult;
                ContainerLoader result;
                if (ContainerHolderImpl.getContainerResult(holder) != null) {
                    pendingResult = holder;
                    result = ContainerHolderImpl.getContainerResult(holder);
                } else {
                    pendingResult = holder;
                    result = holder.createFailedResult(Status.uKwZwzDNjnAIYOAxFynZTCXCghZWkG);
                }
                pendingResult.setResult(result);
            }
        }

        // Schedule the next refresh.
        long timeInterval = ContainerHolderImpl.getParams(holder).ToStringHelper();
        // A refresh is rescheduled after every error, once any pending result has been set.
        ContainerHolderImpl.scheduleRefreshAfter(holder, timeInterval);
    }

    @Override
    public final void onLoaded(Object resource) {
        RefreshCallback loadResource = (RefreshCallback) resource;

        // This is recorded before the binary check below, so a response that is then dropped still
        // counts as a success for the policy.
        ContainerHolderImpl.getParams(holder).recordSuccess();

        // If the response has no binary, take the one of the current resource.
        synchronized (holder) {
            // Taking the current resource's binary means applyRefresh never receives a resource
            // with a null resolver.
            if (loadResource.resolver == null) {
                if (ContainerHolderImpl.getRefreshCallback(holder).resolver == null) {
                    AppLog.warn(
                            "Current resource is null; network resource is also null");
                    long timeInterval =
                            ContainerHolderImpl.getParams(holder).ToStringHelper();
                    ContainerHolderImpl.scheduleRefreshAfter(holder, timeInterval);
                    // The resource is neither updated nor persisted here; only a new refresh is
                    // scheduled.
                    return;
                }
                loadResource.resolver =
                        ContainerHolderImpl.getRefreshCallback(holder).resolver;
            }

            ContainerHolderImpl.applyRefresh(holder, loadResource,
                    ContainerHolderImpl.getRefreshSource(holder).now(), false);
            long now = ContainerHolderImpl.getLastRefreshTime(holder);
            AppLog.verbose("setting refresh time to current time: " + now);
            // Persisting happens only when it is enabled, and still under the lock.
            if (!ContainerHolderImpl.isDefault(holder)) {
                ContainerHolderImpl.loadFromNetwork(holder, loadResource);
            }
        }
    }

    @Override
    public final void onStart() {
        // Nothing to do.
    }
}
