/*
 * Adapts a Signal to an OnSuccessListener. Every success, whatever its result, makes one signal()
 * call on the stored Signal.
 */
package app.tasks.continuation;

/**
 * The result passed to onSuccess is dropped; the listener is only signalled.
 */
public final class SignalOnSuccess implements OnSuccessListener {
    public final Signal signal;

    public SignalOnSuccess(NetworkLoader loader, Signal signal) {
        this.signal = signal;
    }

    @Override
    public final void onSuccess(Object result) {
        this.signal.signal();
    }
}
