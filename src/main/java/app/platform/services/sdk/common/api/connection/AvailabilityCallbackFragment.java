/*
 * Tracks whether a service availability check succeeds for one activity, and exposes the outcome
 * as a Task<Void>. getOrCreate returns the instance already registered on the activity's lifecycle
 * host under a fixed tag, or builds one and registers it. Each onResume reruns the check. A zero
 * code resolves the task, while a nonzero code on a pending task goes to handleError.
 * onConnectionFailed fails the task with an exception, and onDestroy cancels it.
 */
package app.platform.services.sdk.common.api.connection;

import android.app.Activity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.CancellationException;

import app.api.internal.common.service.manager.ConnectionResult;
import app.platform.services.sdk.common.internal.ExceptionFactory;
import app.tasks.continuation.Task;
import app.tasks.continuation.TaskOwner;
import app.core.platform.services.common.api.internal.LifecycleHost;

public class AvailabilityCallbackFragment extends ConnectionErrorCallback {

    public TaskOwner<Void> taskOwner;

    public AvailabilityCallbackFragment(LifecycleHost containerRefresher)
    {
        super(containerRefresher);
        taskOwner = new TaskOwner<>();
        // Registering under this tag lets getOrCreate find this instance later, so the tag there
        // must match.
        host.register("GmsAvailabilityHelper", this);

    }

    public final Task<Void> getTask()
    {
        return this.taskOwner.getTask();
    }



    public static AvailabilityCallbackFragment getOrCreate(Activity paramActivity)
    {
        LifecycleHost host = LifecycleCallback.getFragment(paramActivity);
        AvailabilityCallbackFragment availabilityHelperFragment =  host.findFragment("GmsAvailabilityHelper", AvailabilityCallbackFragment.class);
        // A completed task gets a fresh TaskOwner, so the caller waits on a new result; a pending
        // task is shared.
        if (availabilityHelperFragment == null)
            availabilityHelperFragment = new AvailabilityCallbackFragment(host);
        else if (availabilityHelperFragment.taskOwner.getTask().isComplete())
            availabilityHelperFragment.taskOwner = new TaskOwner<>();

        return availabilityHelperFragment;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.taskOwner.cancel(new CancellationException("Host activity was destroyed before Google Play services could be made available."));
    }


    @Override
    public final void onConnectionFailed(ConnectionResult paramConnectionResult, int paramInt)
    {
        TaskOwner<Void> localTaskCompletionSource = this.taskOwner;
        Status localStatus = new Status(paramConnectionResult.getErrorCode(), paramConnectionResult.getErrorMessage(), paramConnectionResult.getResolution());
        localTaskCompletionSource.setException(ExceptionFactory.fromStatus(localStatus));
    }

    @Override
    public final void onResume()
    {
        int i = AvailabilityChecker.checkAvailability(host.getInstance());
        if (i == 0)
        {
            this.taskOwner.setResult(null);
            return;
        }
        // Skip reporting once the task has settled, for example after a failure or a cancellation.
        if (this.taskOwner.getTask().isComplete())
            return;
        ConnectionResult connectionResult = new ConnectionResult(i, null);
        handleError(connectionResult, 0);
    }

}
