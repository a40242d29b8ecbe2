/*
 * Keeps the store's name and version in one place; the version is read from DatabaseSetupHelper,
 * so the two always agree.
 */
package app.async.tasks.support;

/** The event store's fixed settings: the database name and its schema version. */
public final class StoreSettings {
    public static String databaseName() {
        return "transport_events.db";
    }

    public static int schemaVersion() {
        return DatabaseSetupHelper.SCHEMA_VERSION;
    }
}
