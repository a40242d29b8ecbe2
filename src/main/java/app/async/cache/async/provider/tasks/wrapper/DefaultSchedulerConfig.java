/*
 * Builds the scheduler's fixed settings per priority. Each entry has a delta, a maximum delay of
 * one day and a set of flags. The map and the clock go to SchedulerConfig.
 */
package app.async.cache.async.provider.tasks.wrapper;

import app.core.platform.core.runtime.tasks.SchedulerConfig;
import app.core.platform.core.runtime.tasks.ConfigValue;
import app.async.cache.async.provider.data.Clock;
import app.cache.Priority;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/** The scheduler's default settings. */
public final class DefaultSchedulerConfig extends SchedulerConfig {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; the L makes the product a long.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    private DefaultSchedulerConfig(Clock clock, Map<Priority, AbstractConfigValue> values) {
        super(clock, values);
    }

    /** Every priority may wait a day at most; VERY_LOW waits for an idle device on an unmetered network. */
    public static DefaultSchedulerConfig create(Clock clock) {
        Map<Priority, AbstractConfigValue> values = new EnumMap<>(Priority.class);
        // DEFAULT has a delta of 30000 ms, which is 30 seconds, and no flags.
        values.put(Priority.DEFAULT, value(30000, EnumSet.noneOf(ConfigFlag.class)));
        // HIGHEST has a delta of 1000 ms, which is one second, and no flags.
        values.put(Priority.HIGHEST, value(1000, EnumSet.noneOf(ConfigFlag.class)));
        values.put(Priority.VERY_LOW, value(DAY, EnumSet.of(ConfigFlag.NETWORK_UNMETERED, ConfigFlag.DEVICE_IDLE)));
        return new DefaultSchedulerConfig(clock, values);
    }

    static AbstractConfigValue value(long delta, EnumSet<ConfigFlag> flags) {
        // maxAllowedDelay is DAY for every entry, whatever its delta is.
        return new ConfigValue.Builder().delta(delta).maxAllowedDelay(DAY).flags(flags).build();
    }
}
