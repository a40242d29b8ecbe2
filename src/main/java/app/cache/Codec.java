/*
 * Generic one-way conversion from T to R through encode.
 */
package app.cache;

/** Turns an event's payload into what is sent, e.g. bytes. */
public interface Codec<T, R> {
    R encode(T value);
}
