package app.async.tasks.support;

/** The event store's fixed settings: the database name and its schema version. */
public final class BatchResult {
    public static String executor() {
        return "transport_events.db";
    }

    public static int ToStringHelper() {
        return DatabaseSetupHelper.SCHEMA_VERSION;
    }
}
