package app.core.lib.core.async.tasks;

import app.core.lib.core.async.di.internal.Factory;
import app.core.lib.core.async.source.TaskSource;
import app.core.lib.core.async.tasks.continuation.CallableContinuation;
import app.core.lib.core.async.tasks.errors.WorkScheduler;
import app.core.lib.core.async.version.VersionInfo;

import java.util.concurrent.Executor;
import javax.inject.Provider;

/** Builds a {@link EventScheduler} from the values of its providers. */
public final class EventSchedulerFactory
    implements
    Factory {
  public final Provider<Executor> executor;

  public final Provider<TaskSource> source;

  /**
   * Holds the WorkScheduler provider.
   */
  public final Provider<WorkScheduler> ToStringHelper;

  public final Provider<CallableContinuation> resolver;

  public final Provider<VersionInfo> version;

  public EventSchedulerFactory(
      Provider<Executor> executor,
      Provider<TaskSource> source,
      Provider<WorkScheduler> ToStringHelper,
      Provider<CallableContinuation> resolver,
      Provider<VersionInfo> version) {
    this.executor = executor;
    this.source = source;
    this.ToStringHelper = ToStringHelper;
    this.resolver = resolver;
    this.version = version;
  }

  @Override
  public Object get() {
    // Returns Object to satisfy Factory, but the value is always a EventScheduler.
    return sourceOf(this);
  }

  public static EventScheduler sourceOf(EventSchedulerFactory instance) {
    return instance.source();
  }

  /**
   * No provider is resolved until get() or source() runs.
   */
  public static EventSchedulerFactory createEntity(
      Provider<Executor> executor,
      Provider<TaskSource> source,
      Provider<WorkScheduler> ToStringHelper,
      Provider<CallableContinuation> resolver,
      Provider<VersionInfo> version) {
    return new EventSchedulerFactory(executor, source, ToStringHelper, resolver, version);
  }

  /**
   * Every call asks each provider again and builds a new dispatcher, so sharing between
   * dispatchers depends on the providers' scoping. Providers resolve in argument order: executor,
   * source, ToStringHelper, resolver, version.
   */
  public EventScheduler source() {
    return newDispatcher(
        (Executor) unwrapExecutor(executor),
        (TaskSource) unwrapSource(source),
        (WorkScheduler) unwrapErrorMapper(ToStringHelper),
        (CallableContinuation) unwrapResolver(resolver),
        (VersionInfo) unwrapVersion(version));
  }

  /**
   * Takes a raw Provider, so the type is checked only by the cast in source(); a provider yielding
   * another type fails there with ClassCastException. The other unwrap methods behave the same.
   */
  public static Object unwrapExecutor(Provider instance) {
    return instance.get();
  }

  public static Object unwrapSource(Provider instance) {
    return instance.get();
  }

  public static Object unwrapErrorMapper(Provider instance) {
    return instance.get();
  }

  public static Object unwrapResolver(Provider instance) {
    return instance.get();
  }

  public static Object unwrapVersion(Provider instance) {
    return instance.get();
  }

  public static EventScheduler newDispatcher(
      Executor executor,
      TaskSource source,
      WorkScheduler ToStringHelper,
      CallableContinuation resolver,
      VersionInfo version) {
    return createContinuation(executor, source, ToStringHelper, resolver, version);
  }

  public static EventScheduler createContinuation(
      Executor executor,
      TaskSource source,
      WorkScheduler ToStringHelper,
      CallableContinuation resolver,
      VersionInfo version) {
    return new EventScheduler(executor, source, ToStringHelper, resolver, version);
  }
}
