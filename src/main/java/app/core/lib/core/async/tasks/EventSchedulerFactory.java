/*
 * Creates EventScheduler instances from five injected providers. get() calls schedulerOf(this),
 * which calls scheduler(); that method pulls one value from each provider through a matching
 * unwrap helper and casts it. It then passes the values through newScheduler and createScheduler
 * to the EventScheduler constructor. The factory stores only final provider references, and every
 * get() yields a fresh scheduler. create() and the public constructor are interchangeable.
 */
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
  /**
   * Supplies the Executor that is passed first to EventScheduler.
   */
  public final Provider<Executor> executor;

  /**
   * Its value is cast to TaskSource in scheduler() and becomes the backends argument.
   */
  public final Provider<TaskSource> backends;

  /**
   * Holds the WorkScheduler provider.
   */
  public final Provider<WorkScheduler> workScheduler;

  /**
   * Supplies the CallableContinuation that is passed as the store argument.
   */
  public final Provider<CallableContinuation> store;

  /**
   * Read last, so it is not called if an earlier provider or cast throws.
   */
  public final Provider<VersionInfo> guard;

  public EventSchedulerFactory(
      Provider<Executor> executor,
      Provider<TaskSource> backends,
      Provider<WorkScheduler> workScheduler,
      Provider<CallableContinuation> store,
      Provider<VersionInfo> guard) {
    this.executor = executor;
    this.backends = backends;
    this.workScheduler = workScheduler;
    this.store = store;
    this.guard = guard;
  }

  @Override
  public Object get() {
    // Returns Object to satisfy Factory, but the value is always a EventScheduler.
    return schedulerOf(this);
  }

  /**
   * A null instance throws NullPointerException before any provider is consulted.
   */
  public static EventScheduler schedulerOf(EventSchedulerFactory instance) {
    return instance.scheduler();
  }

  /**
   * No provider is resolved until get() or scheduler() runs.
   */
  public static EventSchedulerFactory create(
      Provider<Executor> executor,
      Provider<TaskSource> backends,
      Provider<WorkScheduler> workScheduler,
      Provider<CallableContinuation> store,
      Provider<VersionInfo> guard) {
    // Null providers are accepted here and fail, with NullPointerException in an unwrap helper,
    // only when scheduler() runs.
    return new EventSchedulerFactory(executor, backends, workScheduler, store, guard);
  }

  /**
   * Every call asks each provider again and builds a new scheduler, so sharing between
   * schedulers depends on the providers' scoping. Providers resolve in argument order: executor,
   * backends, workScheduler, store, guard.
   */
  public EventScheduler scheduler() {
    return newScheduler(
        (Executor) unwrapExecutor(executor),
        (TaskSource) unwrapBackends(backends),
        (WorkScheduler) unwrapWorkScheduler(workScheduler),
        (CallableContinuation) unwrapStore(store),
        (VersionInfo) unwrapGuard(guard));
  }

  /**
   * Takes a raw Provider, so the type is checked only by the cast in scheduler(); a provider yielding
   * another type fails there with ClassCastException. The other unwrap methods behave the same.
   */
  public static Object unwrapExecutor(Provider instance) {
    return instance.get();
  }

  public static Object unwrapBackends(Provider instance) {
    return instance.get();
  }

  public static Object unwrapWorkScheduler(Provider instance) {
    return instance.get();
  }

  public static Object unwrapStore(Provider instance) {
    return instance.get();
  }

  public static Object unwrapGuard(Provider instance) {
    return instance.get();
  }

  /**
   * Only forwards to createScheduler with the arguments in the same order.
   */
  public static EventScheduler newScheduler(
      Executor executor,
      TaskSource backends,
      WorkScheduler workScheduler,
      CallableContinuation store,
      VersionInfo guard) {
    return createScheduler(executor, backends, workScheduler, store, guard);
  }

  public static EventScheduler createScheduler(
      Executor executor,
      TaskSource backends,
      WorkScheduler workScheduler,
      CallableContinuation store,
      VersionInfo guard) {
    // The arguments go to EventScheduler, which hands them unchanged to DefaultScheduler.
    return new EventScheduler(executor, backends, workScheduler, store, guard);
  }
}
