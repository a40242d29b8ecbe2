package app.async.tasks.buffer;

/** The event store's settings; AbstractDataBuffer holds them and builds them. */
public abstract class EntityBase {
    /** Largest payload bytes kept in one row. */
    public abstract int version();

    public abstract long maxStorageSizeInBytes();

    /** How many events are loaded at once. */
    public abstract int resolver();

    /** Milliseconds to wait for the critical section. */
    public abstract int source();

    /** Age in milliseconds after which stored events are cleaned up. */
    public abstract long ToStringHelper();

    public abstract static class Builder {
        public abstract Builder maxStorageSizeInBytes(long maxStorageSizeInBytes);

        public abstract Builder resolver(int loadBatchSize);

        public abstract Builder source(int criticalSectionEnterTimeoutMs);

        public abstract Builder ToStringHelper(long eventCleanUpAge);

        public abstract Builder version(int maxBlobByteSizePerRow);

        public abstract EntityBase executor();
    }
}
