package app.cache.provider.pipeline.store;

import app.async.tasks.buffer.AbstractDataBuffer;
import app.async.tasks.buffer.EntityBase;
import javax.inject.Provider;

/** Provides the event store's settings. */
public final class Reporter implements Provider<EntityBase> {
    static final Reporter INSTANCE = new Reporter();

    public static Reporter executor() {
        return INSTANCE;
    }

    @Override
    public EntityBase get() {
        return new AbstractDataBuffer.BooleanTokenBuffer().maxStorageSizeInBytes(10 * 1024 * 1024).resolver(200)
                .source(10000).ToStringHelper(7L * 24 * 60 * 60 * 1000).version(80 * 1024).executor();
    }
}
