/*
 * A success result is built from a manager, a looper, the first request and a refresh requester; a
 * failure result carries only its status and null everywhere else. setRequest and refresh need the
 * handler and requester, which only a success result has. The listener is guarded by this object's
 * monitor, while request is swapped without a lock.
 */
package app.lib.sdk.ads.identifier;

import android.os.Handler;
import android.os.Looper;

import app.ads.identifier.ContainerHandle;
import app.ads.identifier.services.ads.identifier.container.Container;
import app.ads.sdk.internal.identifier.ContainerManager;
import app.api.internal.Result;

import com.google.android.gms.common.api.Status;

/**
 * The loaded container that a holder hands out, or its failure status. While held, the container
 * is registered with its manager; each newer container that the holder loads replaces it, and the
 * listener hears of it, with the new version, on the holder's looper.
 */
public final class ContainerResult implements ContainerHandle, Result {
    public final Status status;
    public final ContainerManager manager;
    public final Handler handler;
    public final RefreshRequester refreshRequester;
    public final Container container;
    /**
     * Volatile, because setRequest replaces it from the loading thread while other threads read
     * it.
     */
    public volatile ContainerRequest request;
    private Listener listener;

    public ContainerResult(ContainerManager manager, Looper looper, ContainerRequest request, RefreshRequester refreshRequester) {
        this.status = Status.RESULT_SUCCESS;
        this.manager = manager;
        this.handler = new Handler(looper);
        this.request = request;
        this.refreshRequester = refreshRequester;
        // The scheduler is asked for the container by the request's name; if it has none, nothing
        // is registered now or removed on release.
        this.container = manager.scheduler.container(request.name);
        if (container != null) {
            manager.addContainer(container);
        }
    }

    public ContainerResult(Status status) {
        this.status = status;
        this.manager = null;
        this.handler = null;
        this.refreshRequester = null;
        this.container = null;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public void setRequest(ContainerRequest request) {
        this.request = request;
        // The listener is read once under the lock, and the posted callback keeps that one, so a
        // release after this line still lets the callback run.
        Listener listener = getListener();
        if (listener != null) {
            // A request without a parsed entry reports a null version.
            String version = request.entry == null ? null : request.entry.version;
            // Posting moves the callback onto the looper given at construction, whatever thread
            // calls setRequest.
            handler.post(() -> listener.onContainerAvailable(this, version));
        }
    }

    /** Asks the holder for a newer container from the server. */
    public void refresh() {
        refreshRequester.refresh();
    }

    @Override
    public synchronized void release() {
        // Cleared first, so later setRequest calls post nothing.
        listener = null;
        if (container != null) {
            manager.removeContainer(container);
        }
    }

    @Override
    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized Listener getListener() {
        return listener;
    }
}
