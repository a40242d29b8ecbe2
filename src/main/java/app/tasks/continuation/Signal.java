/*
 * One-method notification hook with no arguments; SignalOnSuccess calls it.
 */
package app.tasks.continuation;

/**
 * Signalled by SignalOnSuccess when a task succeeds.
 */
public interface Signal {
    void signal();
}
