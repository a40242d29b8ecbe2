package app.tasks.continuation;

/**
 * Signalled by AbstractParams when a task succeeds.
 */
public interface Continuation2 {
    void source();
}
