/*
 * Contract for a clock that reports a single long tick count.
 */
package app.core.cache.core.di.ticks;

/**
 * Return type of every clock provider in this package; it exposes a single long tick count.
 */
public interface TickClock {
    public long ticks ();
}
