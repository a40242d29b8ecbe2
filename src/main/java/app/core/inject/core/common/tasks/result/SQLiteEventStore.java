/*
 * Stores events in SQLite, grouped by transport context, until they are uploaded in batches. Every
 * public operation passes a step to inTransaction. inTransaction begins a transaction through the
 * retry loop in beginTransaction, runs the step against the database and commits only if the step
 * returns normally. Rows in transport_contexts are matched on backend name, priority and Base64
 * extras. Events point to their context by context_id, large payloads are split into
 * event_payloads chunks, and string metadata goes in event_metadata.
 */
package app.core.inject.core.common.tasks.result;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.SystemClock;
import android.util.Base64;
import app.async.runtime.async.tasks.TaskContext;
import app.async.tasks.buffer.EventStoreConfig;
import app.async.tasks.cursor.MoveToNextConverter;
import app.async.tasks.db.ReadFromCursorConverter;
import app.async.tasks.db.LoadFromDatabaseGetter;
import app.async.tasks.db.RunWithKeyConverter;
import app.async.tasks.db.CheckInDatabaseConverter;
import app.async.tasks.persistence.PersistedEventValue;
import app.async.tasks.persistence.ReadBytesConverter;
import app.async.tasks.persistence.PersistedEvent;
import app.async.tasks.support.DatabaseSetupHelper;
import app.async.tasks.wrappers.PersistEventConverter;
import app.async.tasks.wrappers.DeleteEventsConverter;
import app.cache.provider.EventInternal;
import app.cache.provider.EncodedPayload;
import app.cache.provider.RunQueryConverter;
import app.cache.provider.RunTaskConverter;
import app.cache.provider.Event;
import app.cache.provider.TransportContext;
import app.core.inject.core.common.model.Element;
import app.core.platform.core.tasks.storage.sqlite.LoadFromDatabaseConverter;
import app.core.platform.core.tasks.storage.sqlite.FromThrowableConverter;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SQLite event store. Events are kept per transport context until they are uploaded. Each
 * step runs as a converter in one transaction, which is also the store's critical section.
 */
public class SQLiteEventStore implements app.core.lib.core.async.tasks.continuation.CallableContinuation,
        app.core.provider.core.runtime.tasks.supplier.Supplier, app.core.platform.core.runtime.tasks.values.Value,
        app.core.base.core.runtime.tasks.values.Value, app.core.base.core.runtime.resolvers.Resolver,
        app.core.lib.core.async.version.VersionInfo, app.core.provider.core.runtime.kind.Kind {
    /**
     * The step type that inTransaction and tryWithCursor run; its input is the database or the
     * cursor.
     */
    public interface ObjectConverter {
        Object convert(Object input);
    }

    public interface Getter {
        Object get();
    }

    /**
     * The pause, in milliseconds, between attempts to begin a transaction while the database is
     * locked.
     */
    static final long LOCK_RETRY_MILLIS = 50;
    /**
     * Selection that matches one transport context on all three columns. Its parameters always
     * come from contextArgs, in the same order.
     */
    static final String CONTEXT_KEY = "backend_name = ? AND priority = ? AND extras = ?";
    /**
     * Example with the ids "3,7": for _id 7 the text ",3,7," contains ",7,", so the row matches,
     * but for _id 37 ",37," is absent. Wrapping both sides in commas prevents partial-number
     * matches.
     */
    static final String IN_IDS = "instr(',' || ? || ',', ',' || %s || ',') > 0";

    /**
     * Gives the current time for the age cutoff in cleanUp; uptimeClock below only times the lock
     * wait in beginTransaction.
     */
    private final Element wallClock;
    private final Element uptimeClock;
    private final EventStoreConfig config;
    private final DatabaseSetupHelper schema;

    public SQLiteEventStore(Element wallClock, Element uptimeClock, EventStoreConfig config, DatabaseSetupHelper schema) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schema = schema;
    }

    SQLiteDatabase db() {
        return schema.getWritableDatabase();
    }

    /** Runs the converter on the database in one transaction and returns its result. */
    Object inTransaction(ObjectConverter step) {
        SQLiteDatabase db = db();
        beginTransaction(db);
        try {
            // If the step throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls back the whole step.
            Object result = step.convert(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Begins a transaction, trying again while the database is locked, up to the configured time. */
    void beginTransaction(SQLiteDatabase db) {
        Getter begin = LoadFromDatabaseGetter.create(db);
        // The deadline is measured on uptimeClock. Example: with a 200 ms timeout and attempts
        // that fail at once, the deadline check first passes on the attempt at about 200 ms, after
        // four sleeps.
        long start = uptimeClock.ticks();
        while (true) {
            try {
                begin.get();
                return;
            } catch (SQLiteDatabaseLockedException e) {
                if (uptimeClock.ticks() >= start + config.criticalSectionEnterTimeoutMs()) {
                    FromThrowableConverter.getInstance().convert(e);
                }
                SystemClock.sleep(LOCK_RETRY_MILLIS);
            }
        }
    }

    static Object tryWithCursor(Cursor cursor, ObjectConverter converter) {
        try {
            return converter.convert(cursor);
        } finally {
            // The cursor is closed even when the converter throws, so a converter must copy what
            // it needs out of the cursor before returning.
            cursor.close();
        }
    }

    static String[] contextArgs(TransportContext context) {
        byte[] extras = context.getExtras();
        // Null extras become "", and an empty array also encodes to "", so both map to the same
        // context row; runTask reads "" back as null.
        return new String[] {context.getBackendName(),
                String.valueOf(app.priority.PriorityMapping.valueOfPriority(context.getPriority())),
                extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP)};
    }

    static Long getContextId(SQLiteDatabase db, TransportContext context) {
        // Returns the _id of the first matching row, or null when the context has never been
        // stored.
        return (Long) tryWithCursor(db.query("transport_contexts", new String[] {"_id"}, CONTEXT_KEY,
                contextArgs(context), null, null, null), c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    static long ensureContextId(SQLiteDatabase db, TransportContext context) {
        Long id = getContextId(db, context);
        if (id != null) {
            return id;
        }
        // Insert path for a context not yet stored. next_request_ms starts at 0, so
        // getNextCallTime reads 0 for the new row.
        String[] key = contextArgs(context);
        ContentValues values = new ContentValues();
        values.put("backend_name", key[0]);
        values.put("priority", Integer.valueOf(key[1]));
        values.put("extras", key[2]);
        values.put("next_request_ms", 0);
        return db.insert("transport_contexts", null, values);
    }

    static String ids(Iterable events) {
        StringBuilder sb = new StringBuilder();
        for (Object event : events) {
            // Example: events with ids 3 and 7 give "3,7", and no events give "", which IN_IDS
            // matches against no id.
            sb.append(sb.length() == 0 ? "" : ",").append(((PersistedEvent) event).getId());
        }
        return sb.toString();
    }

    @Override
    public Object runCriticalSection(GuardedTask task) {
        // The database argument of the step is ignored. The task only gains the surrounding
        // transaction, and its result is returned unchanged.
        return inTransaction(db -> task.execute());
    }

    @Override
    public long persist(TransportContext context, Event event) {
        return (Long) inTransaction(PersistEventConverter.create(this, context, event));
    }

    @Override
    public Iterable loadBatch(TransportContext context) {
        return (Iterable) inTransaction(db -> {
            List list = new ArrayList();
            // An unknown context yields an empty list, and the events table is not queried.
            Long id = getContextId((SQLiteDatabase) db, context);
            if (id != null) {
                // Rows arrive in ascending _id order, at most loadBatchSize of them. The
                // projection order fixes the column indexes that runQuery reads.
                tryWithCursor(((SQLiteDatabase) db).query("events", new String[] {"_id", "transport_name",
                        "timestamp_ms", "uptime_ms", "payload", "code", "inline"}, "context_id = ?",
                        new String[] {String.valueOf(id)}, null, null, "_id", String.valueOf(config.loadBatchSize())),
                        RunQueryConverter.create(this, list, context));
            }
            return list;
        });
    }

    @Override
    public void recordSuccess(Iterable events) {
        inTransaction(DeleteEventsConverter.create(ids(events)));
    }

    @Override
    public boolean hasPendingEventsFor(TransportContext context) {
        return (Boolean) inTransaction(CheckInDatabaseConverter.create(this, context));
    }

    @Override
    public long getNextCallTime(TransportContext context) {
        // A context with no row reads as 0.
        return (Long) inTransaction(db -> tryWithCursor(((SQLiteDatabase) db).query("transport_contexts",
                new String[] {"next_request_ms"}, CONTEXT_KEY, contextArgs(context), null, null, null),
                c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : 0L));
    }

    @Override
    public void recordNextCallTime(TransportContext context, long timestampMs) {
        inTransaction(LoadFromDatabaseConverter.create(timestampMs, context));
    }

    @Override
    public Iterable loadContexts() {
        return (Iterable) inTransaction(RunTaskConverter.create());
    }

    @Override
    public int cleanUp() {
        // Example: with wallClock at 10,000 and an eventCleanUpAge of 3,000, events whose
        // timestamp_ms is below 7,000 are removed.
        return (Integer) inTransaction(RunWithKeyConverter.create(wallClock.ticks() - config.eventCleanUpAge()));
    }

    /** Begins a transaction on the database. */
    public static Object loadFromDatabase(SQLiteDatabase db) {
        db.beginTransaction();
        return null;
    }

    /** Removes the events stored before the given wall time; returns how many. */
    public static Integer runWithKey(long key, SQLiteDatabase db) {
        String[] args = {String.valueOf(key)};
        String old = " IN (SELECT _id FROM events WHERE timestamp_ms < ?)";
        // Child rows are removed first, because their subquery finds old events only while those
        // events rows still exist. Deleting the events first would leave their metadata and
        // payload chunks behind. The returned count covers the events table only.
        db.delete("event_metadata", "event_id" + old, args);
        db.delete("event_payloads", "event_id" + old, args);
        return db.delete("events", "timestamp_ms < ?", args);
    }

    /** Reads name and value rows into the map. */
    public static Object readFromCursor(Map map, Cursor cursor) {
        while (cursor.moveToNext()) {
            // A repeated name overwrites the earlier value in the map.
            map.put(cursor.getString(0), cursor.getString(1));
        }
        return null;
    }

    public static Boolean checkInDatabase(SQLiteEventStore store, TransportContext context, SQLiteDatabase db) {
        Long id = getContextId(db, context);
        // Returns false when the context has no row, without running the events query.
        return id != null && (Boolean) tryWithCursor(db.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                new String[] {String.valueOf(id)}), MoveToNextConverter.getInstance());
    }

    /** Joins the chunks of a payload, in order. */
    public static byte[] readBytes(Cursor cursor) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            // Chunks are appended in cursor order; runQuery sorts them by sequence_num, which
            // restores the original byte order.
            byte[] chunk = cursor.getBlob(0);
            out.write(chunk, 0, chunk.length);
        }
        return out.toByteArray();
    }

    /** The transport contexts that have stored events. */
    public static Object runTask(SQLiteDatabase db) {
        // The join keeps only contexts that have at least one stored event, and DISTINCT collapses
        // the duplicate rows, one per event.
        return tryWithCursor(db.rawQuery("SELECT DISTINCT c.backend_name, c.priority, c.extras FROM transport_contexts c"
                + " JOIN events e ON e.context_id = c._id", null), c -> {
                    Cursor cursor = (Cursor) c;
                    List<TransportContext> contexts = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        String extras = cursor.getString(2);
                        contexts.add(new TransportContext(cursor.getString(0),
                                extras.isEmpty() ? null : Base64.decode(extras, Base64.NO_WRAP),
                                app.priority.PriorityMapping.priorityFromValue(cursor.getInt(1))));
                    }
                    return contexts;
                });
    }

    /** Reads the event rows of the cursor, with their payloads and metadata, into the list. */
    public static Object runQuery(SQLiteEventStore store, List list, TaskContext context, Cursor cursor) {
        SQLiteDatabase db = store.db();
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String[] args = {String.valueOf(id)};
            // Column 6 is the inline flag. When it is set, the payload is column 4 itself;
            // otherwise the payload is rebuilt from the event_payloads chunks.
            byte[] payload = cursor.getInt(6) != 0 ? cursor.getBlob(4) : (byte[]) tryWithCursor(
                    db.query("event_payloads", new String[] {"bytes"}, "event_id = ?", args, null, null, "sequence_num"),
                    ReadBytesConverter.getInstance());
            Map<String, String> strings = new HashMap<>();
            tryWithCursor(db.query("event_metadata", new String[] {"name", "value"}, "event_id = ?", args,
                    null, null, null), ReadFromCursorConverter.create(strings));
            EventInternal.Builder builder = EventInternal.newBuilder().setKey(cursor.getString(1))
                    .setRevision(cursor.getLong(2)).setExpiry(cursor.getLong(3)).setPayload(new EncodedPayload(payload))
                    .setStrings(strings);
            // A null code leaves the builder's retry count unset instead of setting it to 0.
            if (!cursor.isNull(5)) {
                builder.setRetryCount(cursor.getInt(5));
            }
            list.add(new PersistedEventValue(id, (TransportContext) context, (Event) builder.build()));
        }
        return null;
    }

    /** Records when the context's backend may be called again. */
    public static Object loadFromDatabase(long key, TransportContext context, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("next_request_ms", key);
        // If no row matched, the context is inserted with next_request_ms 0, and the update runs
        // again so that the new row gets the timestamp.
        if (db.update("transport_contexts", values, CONTEXT_KEY, contextArgs(context)) < 1) {
            ensureContextId(db, context);
            db.update("transport_contexts", values, CONTEXT_KEY, contextArgs(context));
        }
        return null;
    }

    public static Object fromThrowable(Throwable t) {
        // Always throws, so callers never see its declared Object return value.
        throw new IllegalStateException("Timed out while trying to acquire the lock.", t);
    }

    /** Keeps the event for the context; returns its id, or -1 when the store is full. */
    public static Long queryValue(SQLiteEventStore store, TransportContext context, Event event, SQLiteDatabase db) {
        // The size check uses the whole database, pages times page size: for example, 1,000 pages
        // of 4,096 bytes is 4,096,000 bytes. At or above the limit nothing is inserted.
        if (DatabaseUtils.longForQuery(db, "PRAGMA page_count", null) * db.getPageSize()
                >= store.config.maxStorageSizeInBytes()) {
            return -1L;
        }
        byte[] payload = event.getPayload().toByteArray();
        int maxRow = store.config.maxBlobByteSizePerRow();
        // A payload of exactly maxRow bytes still stays inline; only longer payloads are chunked.
        boolean inline = payload.length <= maxRow;
        ContentValues values = new ContentValues();
        values.put("context_id", ensureContextId(db, context));
        values.put("transport_name", event.getKey());
        values.put("timestamp_ms", event.getRevision());
        values.put("uptime_ms", event.getExpiry());
        values.put("payload", inline ? payload : new byte[0]);
        values.put("code", event.getRetryCount());
        values.put("inline", inline);
        long id = db.insert("events", null, values);
        // Example with a 2,500-byte payload and a maxRow of 1,000: the chunks cover bytes 0-999,
        // 1,000-1,999 and 2,000-2,499 as sequence 0, 1 and 2. The loop stops at seq 3 because
        // 3,000 is not below 2,500. The loop never runs for inline payloads.
        for (int seq = 0; !inline && seq * maxRow < payload.length; seq++) {
            ContentValues chunk = new ContentValues();
            chunk.put("event_id", id);
            chunk.put("sequence_num", seq);
            chunk.put("bytes", Arrays.copyOfRange(payload, seq * maxRow, Math.min(payload.length, (seq + 1) * maxRow)));
            db.insert("event_payloads", null, chunk);
        }
        // Inserts one metadata row per string entry, each pointing at the new event id.
        for (Map.Entry<String, String> entry : event.getStringsView().entrySet()) {
            ContentValues meta = new ContentValues();
            meta.put("event_id", id);
            meta.put("name", entry.getKey());
            meta.put("value", entry.getValue());
            db.insert("event_metadata", null, meta);
        }
        return id;
    }

    /** Removes the events whose ids the comma-separated list holds; returns how many. */
    public static Object lookup(String ids, SQLiteDatabase db) {
        String[] args = {ids};
        // Only the count from the events delete is returned; the metadata and payload deletions
        // are not counted.
        db.delete("event_metadata", String.format(IN_IDS, "event_id"), args);
        db.delete("event_payloads", String.format(IN_IDS, "event_id"), args);
        return db.delete("events", String.format(IN_IDS, "_id"), args);
    }
}
