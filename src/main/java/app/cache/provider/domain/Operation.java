/*
 * Contract behind TransportRuntime.accept, which passes the cast context, the built event and the
 * sender's callback.
 */
package app.cache.provider.domain;

import app.cache.ExceptionHandler;
import app.cache.provider.Event;
import app.cache.provider.TransportContext;

/** The scheduler: keeps an event for its context and schedules its upload. */
public interface Operation {
    void schedule(TransportContext context, Event event, ExceptionHandler callback);
}
