/*
 * Adapts a clock provider into a SourceSettings provider by reading the clock on each get() and
 * handing it to SchedulerConfigModule.
 */
package app.cache.provider.pipeline;

import app.async.cache.async.provider.data.Clock;
import app.async.cache.async.provider.tasks.SchedulerConfigModule;
import app.cache.provider.pipeline.work.SourceSettings;
import javax.inject.Provider;

/** Provides the scheduler's settings, built on the given clock. */
public final class SourceSettingsFactory implements Provider<SourceSettings> {
    private final Provider clock;

    private SourceSettingsFactory(Provider clock) {
        this.clock = clock;
    }

    public static SourceSettingsFactory wrap(Provider clock) {
        return new SourceSettingsFactory(clock);
    }

    @Override
    public SourceSettings get() {
        // Nothing is cached, so every call reads the clock provider and calls
        // SchedulerConfigModule.wrap again; a value that is not a Clock makes the cast throw
        // ClassCastException.
        return SchedulerConfigModule.wrap((Clock) clock.get());
    }
}
