/*
 * Handles the outcome of a container network load for one ContainerHolderImpl. On error it reports
 * server failures to the refresh policy, settles a holder that is not yet ready with its stored
 * result or an internal-error result, and schedules a retry. On success it records the success,
 * fills in missing bytes from the current resource, applies the refresh at the refresh clock's
 * time, and saves the resource unless the holder is a preview container. Both paths change holder
 * state only inside the holder's monitor, so they never interleave with each other.
 */
package app.vendor.android.ads.identifier;

import app.ads.identifier.AccessMarker;
import app.ads.identifier.AppLog;
import app.ads.identifier.ContainerHandle;
import app.lib.sdk.ads.identifier.ContainerHolderImpl;
import app.lib.sdk.ads.internal.resource.ServerResource;

import com.google.android.gms.common.api.Status;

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
        // Only a server error calls recordServerError() on the refresh policy. Every error code still goes
        // on to settle the result and reschedule.
        if (errorCode == FailureCodes.SERVER_ERROR) {
            // Example: SERVER_ERROR (2) is recorded on the policy, while NETWORK_ERROR (0) and
            // IO_ERROR (1) go straight to the locked block.
            ContainerHolderImpl.getRefreshPolicy(holder).recordServerError();
        }

        // This takes the same lock as the success path, so the ready check and setResult cannot
        // interleave with a resource update.
        synchronized (holder) {
            if (!holder.isReady()) {
                // Deliver the stored result if there is one, otherwise a failed result.
                ContainerHandle result;
                if (ContainerHolderImpl.getContainerResult(holder) != null) {
                    result = ContainerHolderImpl.getContainerResult(holder);
                } else {
                    // The failure carries Status.RESULT_INTERNAL_ERROR whatever the error code
                    // was.
                    result = holder.createFailedResult(Status.RESULT_INTERNAL_ERROR);
                }
                holder.setResult(result);
            }
        }

        // Schedule the next refresh.
        long timeInterval = ContainerHolderImpl.getRefreshPolicy(holder).getRetryDelay();
        // A refresh is rescheduled after every error, once any pending result has been set.
        ContainerHolderImpl.scheduleRefreshAfter(holder, timeInterval);
    }

    @Override
    public final void onLoaded(Object resource) {
        // The cast throws ClassCastException for any resource that is not a ServerResource, before
        // the policy records anything.
        ServerResource loadResource = (ServerResource) resource;

        // This is recorded before the binary check below, so a response that is then dropped still
        // counts as a success for the policy.
        ContainerHolderImpl.getRefreshPolicy(holder).recordSuccess();

        // If the response has no binary, take the one of the current resource.
        synchronized (holder) {
            // Taking the current resource's binary means applyRefresh never receives a resource
            // with null bytes.
            if (loadResource.bytes == null) {
                if (ContainerHolderImpl.getCurrentResource(holder).bytes == null) {
                    AppLog.warn(
                            "Current resource is null; network resource is also null");
                    long timeInterval =
                            ContainerHolderImpl.getRefreshPolicy(holder).getRetryDelay();
                    ContainerHolderImpl.scheduleRefreshAfter(holder, timeInterval);
                    // The resource is neither updated nor persisted here; only a new refresh is
                    // scheduled.
                    return;
                }
                // The array is shared by reference with the current resource, not copied.
                loadResource.bytes =
                        ContainerHolderImpl.getCurrentResource(holder).bytes;
            }

            // The timestamp comes from the holder's refresh time source, not from the response.
            // Every network load passes false as the last argument.
            ContainerHolderImpl.applyRefresh(holder, loadResource,
                    ContainerHolderImpl.getRefreshSource(holder).now(), false);
            // Read back from the holder after applyRefresh, so the logged time is whatever
            // applyRefresh stored.
            long now = ContainerHolderImpl.getLastRefreshTime(holder);
            AppLog.verbose("setting refresh time to current time: " + now);
            // Persisting happens only when it is enabled, and still under the lock.
            if (!ContainerHolderImpl.isPreviewContainer(holder)) {
                // The saved resource is the one that was applied, including any bytes taken from
                // the current resource.
                ContainerHolderImpl.saveResource(holder, loadResource);
            }
        }
    }

    @Override
    public final void onStart() {
        // Nothing to do.
    }
}
