package app.platform.mobile.services.api.internal.lifecycle;

/** Takes runnables to run at a point of an activity's lifecycle. */
public abstract class RunnableRegistrar {
    public abstract RunnableRegistrar source(Runnable runnable);
}
