package app.ads.identifier;

/** Schedules the dispatch of a ToggleController. */
public interface DispatchScheduler {

    /** Drops a pending dispatch. */
    void cancel();

    /** Dispatches after the given delay in ms, replacing a pending dispatch. */
    void dispatchAfter(long delayMs);

    /** Dispatches now, replacing a pending dispatch. */
    void dispatchNow();
}
