package app.tasks.continuation;

/**
 * Type of the argument that the SignalOnSuccess constructor takes and ignores.
 */
public interface NetworkLoader {
}
