/*
 * onStopCallOnce returns the observer, so registrations can be chained.
 */
package app.platform.mobile.services.api.internal.lifecycle;

/** Takes runnables to run at a point of an activity's lifecycle. */
public abstract class ActivityLifecycleObserver {
    public abstract ActivityLifecycleObserver onStopCallOnce(Runnable runnable);
}
