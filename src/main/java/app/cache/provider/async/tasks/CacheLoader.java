package app.cache.provider.async.tasks;
import app.core.provider.core.runtime.tasks.executors.Uploader;

import app.cache.provider.TransportContext;
import app.cache.provider.source.DataSource;
import app.cache.provider.work.api.Task;

// Task that hands its captured arguments to Uploader.load when executed.
public final class CacheLoader implements Task {
  
  /**
   * All five fields are final and set only by the constructor, so each execute call passes the
   * same arguments; nothing is checked for null here.
   */
  public final Uploader executor;
  public final DataSource source;
  public final Iterable ToStringHelper;
  public final TransportContext resolver;
  public final int version;

  public CacheLoader(Uploader executor, DataSource source, Iterable toStringHelper, TransportContext resolver, int version) {
    this.executor = executor;
    this.source = source;
    this.ToStringHelper = toStringHelper;
    this.resolver = resolver;
    this.version = version;
  }

  /**
   * Forwards to Uploader.load in the same argument order and returns its result unchanged.
   */
  public static Object load(Uploader backend, DataSource source, Iterable toStringHelper, TransportContext resolver, int version) {
    return Uploader.load(backend, source, toStringHelper, resolver, version);
  }

  /**
   * Builds the task without loading anything; the backend call happens only when execute runs.
   */
  public static Task executor(Uploader backend, DataSource source, Iterable toStringHelper, TransportContext resolver, int version) {
    return new CacheLoader(backend, source, toStringHelper, resolver, version);
  }

  /**
   * Each call repeats the backend load with the captured arguments, because the result is not
   * stored here.
   */
  @Override
  public Object execute() {
    // The five arguments select the static overload that returns a value; the field ToStringHelper
    // is the captured Iterable.
    return load(
        executor,
        source,
        ToStringHelper,
        resolver,
        version);
  }
}
