/*
 * A Provider that builds a new TransportRuntime on every get(). config() asks each of the five
 * providers in turn and passes the results through newConfig and buildConfig to the
 * TransportRuntime constructor. It keeps no cache, so the runtime is memoized only by whatever
 * wraps this factory, such as the DoubleCheck that TransportRuntimeComponentImpl applies through
 * wrapConfig. The static create, unwrapConfig and one-line get helpers only delegate.
 */
package app.cache.provider;

import javax.inject.Provider;
import app.cache.provider.data.DataSource;
import app.cache.provider.domain.Operation;
import app.cache.provider.domain.support.Resolver;
import app.cache.provider.domain.support.VersionInfo;
import app.cache.provider.internal.factory.ContainerSource;

/** Builds a TransportRuntime from the values of its five providers. */
public final class TransportRuntimeFactory implements ContainerSource {
  /**
   * executor and source share the type Provider<DataSource>, so swapping them still compiles. Only
   * their position decides which becomes the first DataSource of the config and which the second.
   */
  public final Provider<DataSource> executor;
  /**
   * Its value becomes the second DataSource, which TransportRuntime stores as uptimeClock;
   * executor's value becomes eventClock.
   */
  public final Provider<DataSource> source;
  /**
   * Its value becomes the runtime's scheduler, which receives every event passed to accept().
   */
  public final Provider<Operation> scheduler;
  /**
   * Its value is what TransportRuntime.getUploader() later returns.
   */
  public final Provider<Resolver> uploader;
  /**
   * Its value is called from the TransportRuntime constructor, so its start-up work runs on every
   * config() call.
   */
  public final Provider<VersionInfo> initializer;

  /**
   * No argument is checked for null. A null provider fails with a NullPointerException only later,
   * when get() or config() calls it.
   */
  public TransportRuntimeFactory(
      Provider<DataSource> executor,
      Provider<DataSource> source,
      Provider<Operation> scheduler,
      Provider<Resolver> uploader,
      Provider<VersionInfo> initializer) {
    this.executor = executor;
    this.source = source;
    this.scheduler = scheduler;
    this.uploader = uploader;
    this.initializer = initializer;
  }

  @Override
  public Object get() {
    // Each call builds and returns a new runtime and so runs the initializer's start-up work
    // again.
    return unwrapConfig(this);
  }

  public TransportRuntime config() {
    // Java evaluates these arguments left to right, so executor is asked first and initializer last.
    // If one provider throws, the later ones are never called. Each cast matches the generic type
    // of its field, because the static helpers take a raw Provider and return Object.
    return newConfig(
        (DataSource) fetch(executor),
        (DataSource) load(source),
        (Operation) resolve(scheduler),
        (Resolver) query(uploader),
        (VersionInfo) lookup(initializer));
  }

/**
 * The value comes back as Object because the provider is raw, so the caller must cast it. A null
 * provider throws a NullPointerException.
 */
public static Object resolve(Provider provider) {
    return provider.get();
}

/**
 * The parameter order must match the TransportRuntime constructor. The two DataSource parameters
 * can be exchanged without any compile error.
 */
public static TransportRuntime buildConfig(DataSource transport_service, DataSource task_runner, Operation operation, Resolver logger, VersionInfo api_client) {
// Worked trace: with a wall clock in executor and an uptime clock in source, the new runtime's
// eventClock is the wall clock and its uptimeClock is the uptime clock.
return new TransportRuntime(transport_service, task_runner, operation, logger, api_client); }

/**
 * This passes its arguments to buildConfig in the same order. config() supplies executor's value
 * first and source's value second.
 */
public static TransportRuntime newConfig(DataSource transport_service, DataSource task_runner, Operation operation, Resolver logger, VersionInfo api_client) { return buildConfig(transport_service, task_runner, operation, logger, api_client); }

/**
 * The parameters go to the constructor in the order given, so the first provider becomes executor
 * and the second becomes source.
 */
public static TransportRuntimeFactory create(Provider<DataSource> transport_service, Provider<DataSource> task_runner, Provider<Operation> operation, Provider<Resolver> logger, Provider<VersionInfo> api_client) {
return new TransportRuntimeFactory(transport_service, task_runner, operation, logger, api_client); }

/**
 * A null scheduler throws a NullPointerException here. Otherwise the result equals a direct call
 * to scheduler.config().
 */
public static TransportRuntime unwrapConfig(TransportRuntimeFactory scheduler) { return scheduler.config(); }

/**
 * fetch, load, lookup and query behave exactly like resolve; config() simply uses a different one
 * for each field.
 */
public static Object fetch(Provider provider) {
    return provider.get();
}

public static Object load(Provider provider) {
    return provider.get();
}

public static Object lookup(Provider provider) {
    return provider.get();
}

public static Object query(Provider provider) {
    return provider.get();
}
}
