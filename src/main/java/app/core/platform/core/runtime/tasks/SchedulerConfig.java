/*
 * Holds the upload settings for each priority and turns them into a job delay and a set of job
 * conditions; the delay is measured against the injected TickClock.
 */
package app.core.platform.core.runtime.tasks;

import app.cache.Priority;
import app.core.cache.core.di.ticks.TickClock;
import java.util.Map;
import java.util.Set;

/**
 * The scheduler's settings: for each priority the delay of an upload, the longest delay and the
 * conditions that the job waits for.
 */
public class SchedulerConfig implements app.core.platform.core.runtime.tasks.handlers.Dependency,
        app.cache.provider.pipeline.work.SourceSettings {
    /** A condition that an upload job waits for. */
    public enum ConfigFlag {
        NETWORK_UNMETERED,
        DEVICE_IDLE
    }

    private final TickClock clock;
    private final Map<Priority, AbstractConfigValue> values;

    public SchedulerConfig(TickClock clock, Map<Priority, AbstractConfigValue> values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * Milliseconds until the upload of an attempt: the delay doubles with each attempt, is not
     * shorter than the wait to minTimestamp (wall time) and not longer than the longest delay.
     */
    public long getScheduleDelay(Priority priority, long minTimestamp, int attempt) {
        // A priority missing from the map gives null here and a NullPointerException on the next
        // line; getFlags fails the same way.
        AbstractConfigValue value = values.get(priority);
        // Example: delta 30000 and attempt 3 shift by 2 to give 120000. Attempts 0 and 1 both
        // shift by 0, and the shift is capped at 20, so a large attempt count stays bounded.
        long backOff = value.delta() << Math.min(Math.max(attempt - 1, 0), 20);
        // Continuing the example, with a next call 50000 ms ahead and a maximum of 86400000, max
        // picks 120000 and min keeps it. A next call time already past gives a negative wait, so
        // backOff wins.
        return Math.min(Math.max(backOff, minTimestamp - clock.ticks()), value.maxAllowedDelay());
    }

    public Set<ConfigFlag> getFlags(Priority priority) {
        return values.get(priority).flags();
    }

    public abstract static class AbstractConfigValue {
        /** The delay in milliseconds. */
        public abstract long delta();

        /** The longest delay in milliseconds. */
        public abstract long maxAllowedDelay();

        public abstract Set<ConfigFlag> flags();

        public abstract static class AbstractConfigValueBuilder {
            public abstract AbstractConfigValueBuilder delta(long delta);

            public abstract AbstractConfigValueBuilder maxAllowedDelay(long maxAllowedDelay);

            public abstract AbstractConfigValueBuilder flags(Set<ConfigFlag> flags);

            public abstract AbstractConfigValue build();
        }
    }
}
