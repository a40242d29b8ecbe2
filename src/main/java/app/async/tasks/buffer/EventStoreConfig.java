/*
 * Declares read accessors for five event store settings and an abstract Builder with a matching
 * setter for each. EventStoreConfigValue.BuilderImpl's build throws unless all five are set.
 */
package app.async.tasks.buffer;

/** The event store's settings; EventStoreConfigValue holds them and builds them. */
public abstract class EventStoreConfig {
    /** Largest payload bytes kept in one row. */
    public abstract int maxBlobByteSizePerRow();

    /**
     * Returned as a long, like eventCleanUpAge; the other three settings are ints.
     */
    public abstract long maxStorageSizeInBytes();

    /** How many events are loaded at once. */
    public abstract int loadBatchSize();

    /** Milliseconds to wait for the critical section. */
    public abstract int criticalSectionEnterTimeoutMs();

    /** Age in milliseconds after which stored events are cleaned up. */
    public abstract long eventCleanUpAge();

    /**
     * Each setter returns the builder, so calls can chain in any order.
     */
    public abstract static class Builder {
        public abstract Builder maxStorageSizeInBytes(long maxStorageSizeInBytes);

        public abstract Builder loadBatchSize(int loadBatchSize);

        public abstract Builder criticalSectionEnterTimeoutMs(int criticalSectionEnterTimeoutMs);

        public abstract Builder eventCleanUpAge(long eventCleanUpAge);

        public abstract Builder maxBlobByteSizePerRow(int maxBlobByteSizePerRow);

        public abstract EventStoreConfig build();
    }
}
