package app.api.internal;

/** Receives the result of a pending result once it is set. */
public interface ContainerConfig<R> {
    void onResult(R result);
}
