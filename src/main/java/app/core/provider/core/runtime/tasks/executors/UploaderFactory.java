/*
 * Injection factory that stores seven providers and, on each get, pulls one value from each and
 * constructs an Uploader with them. get, backendOf and createBackend all end in newInstance, the
 * only place the Uploader constructor is called. newFactory and create are static equivalents of
 * the constructor and of newInstance, so every path builds the same object from the same holders.
 */
package app.core.provider.core.runtime.tasks.executors;

import android.content.Context;

import app.core.provider.core.runtime.tasks.supplier.Supplier;
import app.core.provider.core.runtime.config.Config;
import app.core.provider.core.runtime.args.Args;
import app.core.provider.core.runtime.kind.Kind;
import app.core.provider.core.runtime.inject.getters.Getter;
import javax.inject.Provider;

import java.util.concurrent.Executor;

/** Factory that builds an {@link Uploader} from its providers. */
public final class UploaderFactory implements Getter {
  /**
   * Field names do not match what they hold. executor holds the Context source, version holds the
   * Executor source, resolver the WorkScheduler and bundle the Args. Go by the type argument, not
   * the name, when wiring or renaming.
   */
  public final Provider<Context> executor;

  /**
   * Supplies the backend registry that Uploader looks up by backend name.
   */
  public final Provider<Config> source;

  /**
   * Supplies the event store that Uploader loads batches from and records results in.
   */
  public final Provider<Supplier> ToStringHelper;

  /**
   * Supplies the scheduler that Uploader uses for retries and follow-up uploads.
   */
  public final Provider<WorkScheduler> resolver;

  /**
   * Supplies the executor that upload jobs run on.
   */
  public final Provider<Executor> version;

  /**
   * Supplies the guard that wraps Uploader's store operations.
   */
  public final Provider<Kind> type;

  /**
   * Supplies the clock used to compute the next call time.
   */
  public final Provider<Args> bundle;

  /**
   * The constructor only stores the holders and calls get() on none of them. Nothing is read until
   * createBackend, so a holder can still be unready when the factory is built.
   */
  public UploaderFactory(Provider<Context> executor, Provider<Config> source,
      Provider<Supplier> ToStringHelper, Provider<WorkScheduler> resolver,
      Provider<Executor> version, Provider<Kind> type, Provider<Args> bundle) {
    this.executor = executor;
    this.source = source;
    this.ToStringHelper = ToStringHelper;
    this.resolver = resolver;
    this.version = version;
    this.type = type;
    this.bundle = bundle;
  }

  /**
   * Each call builds a new Uploader, because newInstance always uses new and nothing here
   * keeps the result. Every call also calls get() again on all seven holders.
   */
  @Override
  public Object get() {
    // Returns Object because Getter extends the raw Provider; callers wanting the typed value can
    // use createBackend.
    return backendOf(this);
  }

  /**
   * Java evaluates the arguments left to right, so get() runs on the holders in field order:
   * Context, Config, Supplier, WorkScheduler, Executor, Kind, Args. If one get() throws, the holders
   * after it are not asked and no backend is built. Each unwrap result is cast back to its field's
   * type, so a holder yielding another type fails here with ClassCastException.
   */
  public Uploader createBackend() {
    // Any exception from a holder's get() propagates unchanged to the caller of get or
    // createBackend.
    return create((Context) unwrapContext(executor), (Config) unwrapConfig(source), (Supplier) unwrapSupplier(ToStringHelper), (WorkScheduler) unwrapErrorMapper(resolver), (Executor) unwrapExecutor(version), (Kind) unwrapKind(type), (Args) unwrapArgs(bundle));
  }

  /**
   * This static form gives the same result as calling createBackend on factory. A null factory
   * throws NullPointerException.
   */
  public static Uploader backendOf(UploaderFactory factory) {
    return factory.createBackend();
  }

  /**
   * This builds the factory without resolving anything, the same as calling the constructor
   * directly.
   */
  public static UploaderFactory newFactory(Provider<Context> executor, Provider<Config> source,
      Provider<Supplier> ToStringHelper, Provider<WorkScheduler> resolver,
      Provider<Executor> version, Provider<Kind> type, Provider<Args> bundle) {
    return new UploaderFactory(executor, source, ToStringHelper, resolver, version, type, bundle);
  }

  /**
   * Arguments go to newInstance in the same order they arrive. Each has a distinct type, so the
   * compiler rejects a swapped pair, but a reordered parameter list must still match the
   * Uploader constructor.
   */
  public static Uploader create(Context executor, Config source, Supplier ToStringHelper,
      WorkScheduler resolver, Executor version, Kind type, Args bundle) {
    return newInstance(executor, source, ToStringHelper, resolver, version, type, bundle);
  }

  public static Uploader newInstance(Context executor, Config source, Supplier ToStringHelper,
      WorkScheduler resolver, Executor version, Kind type, Args bundle) {
    // Parameter order must match the Uploader constructor: context, backends, store,
    // workScheduler, executor, guard, clock.
    return new Uploader(executor, source, ToStringHelper, resolver, version, type, bundle);
  }

  /**
   * The helpers take the holder as a raw type, so get() comes back as Object and the caller must
   * cast. A null holder throws NullPointerException at this call. The other six unwrap helpers
   * behave the same way.
   */
  public static Object unwrapContext(Provider provider) {
    return provider.get();
  }

  public static Object unwrapConfig(Provider provider) {
    return provider.get();
  }

  public static Object unwrapSupplier(Provider provider) {
    return provider.get();
  }

  public static Object unwrapErrorMapper(Provider provider) {
    // createBackend passes the WorkScheduler holder here.
    return provider.get();
  }

  public static Object unwrapExecutor(Provider provider) {
    return provider.get();
  }

  public static Object unwrapKind(Provider provider) {
    return provider.get();
  }

  public static Object unwrapArgs(Provider provider) {
    return provider.get();
  }
}
