/*
 * DataBufferUtils.toList calls freeze on each entity before closing the buffer.
 */
package app.api.internal.common.service.data;

/** An entity that can be frozen into a plain value that outlives its buffer. */
public interface Freezable<T> {
    T freeze();
}
