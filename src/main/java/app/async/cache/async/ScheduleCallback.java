package app.async.cache.async;

/** The callback of a send, under this package's name. */
public interface ScheduleCallback extends app.cache.ExceptionHandler {
}
