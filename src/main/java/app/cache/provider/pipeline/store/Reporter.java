/*
 * Supplies one fixed event store configuration through a shared instance; every get builds a new
 * config value with the same limits.
 */
package app.cache.provider.pipeline.store;

import app.async.tasks.buffer.EventStoreConfigValue;
import app.async.tasks.buffer.EventStoreConfig;
import javax.inject.Provider;

/** Provides the event store's settings. */
public final class Reporter implements Provider<EventStoreConfig> {
    static final Reporter INSTANCE = new Reporter();

    public static Reporter getInstance() {
        return INSTANCE;
    }

    @Override
    public EventStoreConfig get() {
        // Limits: 10485760 bytes of storage, 200 events per load batch, a 10000 ms wait for the
        // critical section, clean-up after 604800000 ms (seven days) and 81920 bytes per row blob.
        return new EventStoreConfigValue.BuilderImpl().maxStorageSizeInBytes(10 * 1024 * 1024).loadBatchSize(200)
                .criticalSectionEnterTimeoutMs(10000).eventCleanUpAge(7L * 24 * 60 * 60 * 1000).maxBlobByteSizePerRow(80 * 1024).build();
    }
}
