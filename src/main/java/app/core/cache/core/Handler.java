package app.core.cache.core;

import app.cache.Slot;
import app.cache.provider.SingleThreadExecutors;

/** A transport: sends events of one type to one backend. */
public interface Handler<T> {
    /** Sends the event and reports to the callback whether it was kept. */
    void handle(Slot<T> slot, SingleThreadExecutors executors);

    /** Sends the event; an error is only reported. */
    void complete(Slot<T> slot);
}
