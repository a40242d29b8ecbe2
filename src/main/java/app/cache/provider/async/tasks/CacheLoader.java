package app.cache.provider.async.tasks;
import app.core.provider.core.runtime.tasks.executors.Uploader;

import app.cache.provider.TransportContext;
import app.cache.provider.source.DataSource;
import app.cache.provider.work.api.Task;

// Task that hands its captured arguments to Uploader.recordResponse when executed.
public final class CacheLoader implements Task {
  
  /**
   * All five fields are final and set only by the constructor, so each execute call passes the
   * same arguments; nothing is checked for null here.
   */
  public final Uploader uploader;
  public final DataSource response;
  public final Iterable events;
  public final TransportContext context;
  public final int attempt;

  public CacheLoader(Uploader uploader, DataSource response, Iterable events, TransportContext context, int attempt) {
    this.uploader = uploader;
    this.response = response;
    this.events = events;
    this.context = context;
    this.attempt = attempt;
  }

  /**
   * Forwards to Uploader.recordResponse in the same argument order and returns its result unchanged.
   */
  public static Object recordResponse(Uploader uploader, DataSource response, Iterable events, TransportContext context, int attempt) {
    return Uploader.recordResponse(uploader, response, events, context, attempt);
  }

  /**
   * Builds the task without loading anything; the uploader call happens only when execute runs.
   */
  public static Task create(Uploader uploader, DataSource response, Iterable events, TransportContext context, int attempt) {
    return new CacheLoader(uploader, response, events, context, attempt);
  }

  /**
   * Each call records the response again with the captured arguments, because the result is not
   * stored here.
   */
  @Override
  public Object execute() {
    // The five arguments select the static overload that returns a value; the field events
    // is the captured Iterable.
    return recordResponse(
        uploader,
        response,
        events,
        context,
        attempt);
  }
}
