/*
 * Lets code read four kinds of time through an interface rather than calling System or SystemClock
 * directly; DefaultClock supplies the real readings.
 */
package app.oauth.util;

import app.annotations.KeepApi;
import app.meta.InterfaceMarker;

@InterfaceMarker
@KeepApi
public interface Clock {
    @KeepApi
    long getCurrentThreadTimeMillis();

    @KeepApi
    long getCurrentTimeMillis();

    @KeepApi
    long getElapsedRealtime();

    @KeepApi
    long getNanoTime();
}
