package app.api.internal;

/** A pending outcome of type R. */
public abstract class Task<R extends Result> {
    public abstract void cancel();
}
