package app.oauth.util;

import app.annotations.AbstractDataBuffer;
import app.meta.InterfaceMarker;

@InterfaceMarker
@AbstractDataBuffer
public interface Clock {
    @AbstractDataBuffer
    long getCurrentThreadTimeMillis();

    @AbstractDataBuffer
    long getCurrentTimeMillis();

    @AbstractDataBuffer
    long getElapsedRealtime();

    @AbstractDataBuffer
    long getNanoTime();
}
