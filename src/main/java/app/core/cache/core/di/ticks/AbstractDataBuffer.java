package app.core.cache.core.di.ticks;

/**
 * Return type of every buffer provider in this package; it exposes a single long tick count.
 */
public interface AbstractDataBuffer {
    public long ticks ();
}
