package app.commands.core.tracking.tracking;

/** Told each time a ContinuationTask hands out its session. */
public interface NetworkLoader {
    void onSessionChanged(ContinuationTask<?> task, BaseServiceClient session);
}
