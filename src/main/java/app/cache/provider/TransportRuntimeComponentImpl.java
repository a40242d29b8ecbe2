/*
 * Builds the transport runtime's object graph from one Context. The constructor runs init, which
 * wires providers in dependency order: executor and context first, then the backend registry, the
 * SQLite event store held in hash, the settings and the work scheduler held in writer, then the
 * pipeline providers tuple, joiner and selector, and last the TransportRuntime provider config.
 * executor, backendRegistry, hash and config are memoized by DoubleCheck; every get() on the
 * others returns whatever their factories produce. getTransportRuntime() and dataStore() only call
 * get() on config and hash. Builder and builder() create components, and each component has its
 * own graph.
 */
package app.cache.provider;

import app.async.tasks.support.DatabaseHelperSupplier;
import app.core.inject.core.common.tasks.result.SQLiteEventStoreFactory;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;
import app.async.tasks.support.SchemaVersionSupplier;
import app.cache.provider.pipeline.store.Reporter;
import app.cache.provider.pipeline.store.DataStore;
import app.cache.provider.pipeline.TupleHandler;
import app.cache.provider.pipeline.SourceSettingsFactory;
import app.cache.provider.pipeline.work.Reader;
import app.cache.provider.pipeline.work.SourceSettings;
import app.cache.provider.pipeline.work.SelectHandler;
import app.cache.provider.pipeline.work.WorkScheduler;
import app.core.inject.core.cache.loader.CreationContextFactoryProvider;
import app.cache.provider.dagger.internal.DoubleCheck;
import app.cache.provider.dagger.internal.Factory;
import app.cache.provider.dagger.internal.InstanceFactory;
import app.cache.provider.dagger.internal.Preconditions;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Wires the provider graph behind getTransportRuntime() and dataStore(). Each component owns its own
 * graph, so objects cached by DoubleCheck are shared within one component but never across two.
 */
public final class TransportRuntimeComponentImpl
    extends TransportRuntimeComponent
{
  /**
   * Memoizes the TransportRuntime, so its constructor's start-up scheduling runs once per
   * component.
   */
  public Provider<TransportRuntime> config;
  
  /**
   * Read by the refresher, registry, task source, sink and joiner factories built in init.
   */
  public Provider<Context> context;
  
  /**
   * Like joiner, tuple and writer, this holds the factory itself with no DoubleCheck wrapper; the
   * scheduler factory behind config reads tuple, joiner and selector.
   */
  public Provider<SelectHandler> selector;
  
  public Provider<Reader> joiner;
  
  public Provider<TupleHandler> tuple;
  
  public Provider<WorkScheduler> writer;
  
  public Provider<SourceSettings> sourceProvider;
  
  /**
   * A raw Provider cached by DoubleCheck; tuple and joiner both receive it as their second
   * argument.
   */
  public Provider backendRegistry;
  
  public Provider<Executor> executor;
  
  /**
   * Stored without DoubleCheck; the event-store factory receives it as its fourth argument.
   */
  public Provider taskSource;
  
  /**
   * Read by dataStore() and also handed to sink, tuple, joiner and selector. Because it is cached,
   * dataStore() returns the same store object those factories get from it.
   */
  public Provider<SQLiteEventStore> hash;
  
  public Provider creationContextFactory;
  
  /**
   * All providers are wired here, but a DoubleCheck-wrapped object is created only on its first
   * get().
   */
  public TransportRuntimeComponentImpl(Context context)
  {
    initialize(this, context);
  }
  
  // Builds the provider graph of this component.
  private void init(Context context)
  {
    // Cached, so tuple, joiner and selector all see the same executor object once it is created.
    this.executor = wrapVersion(refresherInstance());
    
    // This must precede every line below that reads this.context. A field read before its assignment
    // is still null, and that null would be passed on silently.
    this.context = wrapObject(context);
    // Unlike executor, backendRegistry, hash and config, this provider is used without a DoubleCheck
    // wrapper. It is also passed to createScope below, so it must exist first.
    CreationContextFactoryProvider refresher = newRefresher(this.context, newBatchResult(), newResolverE());
    this.creationContextFactory = refresher;
    
    // The registry receives the context and the refresher created just above, and its result is cached.
    this.backendRegistry = wrapSource(createScope(this.context, refresher));
    
    // This is only consumed by newResultMarker on the next step, so it must be assigned before
    // that call.
    this.taskSource = newTaskSource(this.context, newResolver(), newSource());
    
    // Every consumer below reads this field, so it must be assigned before sink, tuple, joiner and
    // selector are built. Once its first get() has run, every later get() returns that same
    // object, so all holders share one instance.
    this.hash = wrapCache(newResultMarker(newBatchResultB(), newResolverC(), newReporter(), this.taskSource));
    
    // Not cached: each get() on it calls WallClockProvider's get() and SchedulerConfigModule.wrap
    // again.
    SourceSettingsFactory settingsFactory = wrapContainerSource(newBatchResultE());
    this.sourceProvider = settingsFactory;
    
    // The sink needs this.hash and settingsFactory, so it has to follow both. It is stored as
    // writer, which joiner and selector read below.
    Provider sink = newSink(this.context, this.hash, settingsFactory, newResolverD());
    this.writer = sink;
    
    // The factory parameters are raw Provider types, so swapping two arguments still compiles; the
    // order must match EntityBase.createEntity's parameter list. this.hash fills two slots here, and
    // because it is DoubleCheck-wrapped, both receive the same object.
    this.tuple = newTuple(this.executor, this.backendRegistry, sink, this.hash, this.hash);
    
    // Seven positional providers; hash fills both the third and the sixth slot. writer and executor
    // must already be set at this point.
    this.joiner = newJoiner(this.context, this.backendRegistry, this.hash, this.writer, this.executor, this.hash, newBatchResultD());
    
    // hash fills the second and fourth slots. Because it is cached, both dependencies receive one
    // object.
    this.selector = newSelector(this.executor, this.hash, this.writer, this.hash);
    
    // This has to come last because it consumes tuple, joiner and selector. The result is cached,
    // so only the first getTransportRuntime() call builds the scheduler.
    this.config = wrapConfig(newScheduler(newBatchResultC(), newResolverB(), this.tuple, this.joiner, this.selector));
  }
  
  @Override
  public TransportRuntime getTransportRuntime() {
    // Returns the same TransportRuntime on every call for this component. The cast throws
    // ClassCastException if the provider yields another type.
    return (TransportRuntime) fetch(this.config);
  }
  
  @Override
  public DataStore dataStore() {
    // Returns the single cached instance behind hash, built on the first call. It must also be a
    // DataStore, or the cast throws ClassCastException.
    return (DataStore) peek(this.hash);
  }
  
  /**
   * Builder for TransportRuntimeComponentImpl. Attach a non-null Context first, then call build() to obtain a
   * component.
   */
  public static final class Builder
    implements TransportRuntimeComponent.ComponentBuilder
  {
    /**
     * Public, so it can be assigned directly and skip attach's null check; build() still rejects a
     * null context.
     */
    public Context context;
    
    public Builder() {}
    
    public static Object cast(Object instance)
    {
      // Returns the argument unchanged, or throws NullPointerException when it is null.
      return Preconditions.checkNotNull(instance);
    }
    
    public static void requireType(Object instance, Class type)
    {
      // Throws IllegalStateException when the instance is null; the message names the required
      // type.
      Preconditions.checkBuilderRequirement(instance, type);
    }
    
    public static Builder bind(Builder builder, Context context) {
      // Returns the same builder, so calls can be chained.
      return builder.attach(context);
    }
    
    public Builder attach(Context context) {
      // Null is rejected here, so a missing context fails at attach time rather than at build
      // time. A second call replaces the earlier context.
      this.context = ((Context) cast(context));
      return this;
    }
    
    @Override
    public TransportRuntimeComponent.ComponentBuilder attachTo(Context context)
    {
      // Delegates to bind, which returns this builder.
      return bind(this, context);
    }
    
    @Override
    public TransportRuntimeComponent build() {
      // This fails if attach was never called.
      requireType(this.context, Context.class);
      // Each call returns a new TransportRuntimeComponentImpl with its own cached instances. Two calls on one
      // builder therefore share nothing.
      return new TransportRuntimeComponentImpl(this.context);
    }
  }
  
  public static TransportRuntimeComponent.ComponentBuilder builder()
  {
    // Every call returns a new, empty builder, so no context is carried over from an earlier
    // builder.
    return new Builder();
  }
  
  /**
   * DoubleCheck.provider returns a provider that creates its instance on the first get() and
   * returns that same instance afterwards, including under concurrent calls. Wrapping a provider
   * does not call get() itself.
   */
  public static Provider wrapVersion(Provider provider)
  {
    // An argument that is already a DoubleCheck is returned unchanged, and a null argument throws
    // NullPointerException, as DoubleCheck.provider shows.
    return DoubleCheck.provider(provider);
  }
  
  /**
   * Behaves exactly like wrapVersion, as do wrapConfig and wrapCache; only the field each one
   * fills differs.
   */
  public static Provider wrapSource(Provider provider)
  {
    return DoubleCheck.provider(provider);
  }
  
  public static Provider wrapConfig(Provider provider)
  {
    return DoubleCheck.provider(provider);
  }
  
  public static DatabaseHelperSupplier newTaskSource(Provider first, Provider second, Provider third)
  {
    // Creates an unwrapped DatabaseHelperSupplier. init passes the context, DatabaseNameProvider
    // and SchemaVersionSupplier, in that order.
    return DatabaseHelperSupplier.create(first, second, third);
  }
  
  public static Provider wrapCache(Provider provider)
  {
    return DoubleCheck.provider(provider);
  }
  
  public static app.core.lib.core.async.tasks.EventSchedulerFactory newTuple(Provider first, Provider second, Provider third, Provider fourth, Provider fifth)
  {
    return app.core.lib.core.async.tasks.EventSchedulerFactory.create(first, second, third, fourth, fifth);
  }
  
  public static SchemaVersionSupplier newSource()
  {
    return SchemaVersionSupplier.getInstance();
  }
  
  public static Object fetch(Provider provider)
  {
    // Plain delegation to get(). For a DoubleCheck-wrapped provider, this is where the instance is
    // first created.
    return provider.get();
  }
  
  public static TransportRuntimeFactory newScheduler(Provider first, Provider second, Provider third, Provider fourth, Provider fifth)
  {
    // init passes WallClockProvider first and UptimeClockProvider second. Through
    // TransportRuntimeFactory.create, config() and buildConfig, these become the runtime's
    // eventClock and uptimeClock, so in accept() an event's revision comes from the wall clock and
    // its expiry from the uptime clock.
    return TransportRuntimeFactory.create(first, second, third, fourth, fifth);
  }
  
  public static app.core.base.core.runtime.tasks.work.WorkInitializerFactory newSelector(Provider first, Provider second, Provider third, Provider fourth)
  {
    return app.core.base.core.runtime.tasks.work.WorkInitializerFactory.create(first, second, third, fourth);
  }
  
  public static ExecutorFactory refresherInstance()
  {
    // ExecutorFactory.getInstance() feeds only the executor field, which init wraps in DoubleCheck
    // before anything else is built.
    return ExecutorFactory.getInstance();
  }
  
  public static Object peek(Provider provider)
  {
    // Plain delegation to get(), like fetch.
    return provider.get();
  }
  
  public static SQLiteEventStoreFactory newResultMarker(Provider first, Provider second, Provider third, Provider fourth)
  {
    // init gives it WallClockProvider, UptimeClockProvider, Reporter and taskSource, in that
    // order; the result is cached through wrapCache and stored as hash.
    return SQLiteEventStoreFactory.create(first, second, third, fourth);
  }
  
  public static DatabaseNameProvider newResolver()
  {
    return DatabaseNameProvider.getInstance();
  }
  
  public static Reporter newReporter()
  {
    return Reporter.getInstance();
  }
  
  public static app.core.provider.core.runtime.tasks.executors.UploaderFactory newJoiner(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh)
  {
    // Unlike the other factory helpers, this calls newFactory rather than create; the seventh
    // argument from init is WallClockProvider.
    return app.core.provider.core.runtime.tasks.executors.UploaderFactory.newFactory(first, second, third, fourth, fifth, sixth, seventh);
  }
  
  public static app.cache.BackendRegistryFactory createScope(Provider first, Provider second)
  {
    return app.cache.BackendRegistryFactory.create(first, second);
  }
  
  public static app.core.platform.core.runtime.tasks.WorkSchedulerFactory newSink(Provider first, Provider second, Provider third, Provider fourth)
  {
    // init passes the context, hash, the settings factory and UptimeClockProvider; the result is
    // stored unwrapped as writer.
    return app.core.platform.core.runtime.tasks.WorkSchedulerFactory.create(first, second, third, fourth);
  }
  
  public static CreationContextFactoryProvider newRefresher(Provider first, Provider second, Provider third)
  {
    // init passes the context, WallClockProvider and UptimeClockProvider, in that order.
    return CreationContextFactoryProvider.create(first, second, third);
  }
  
  public static SourceSettingsFactory wrapContainerSource(Provider provider)
  {
    // Returns a new SourceSettingsFactory on each call, which does not cache what its provider
    // returns.
    return SourceSettingsFactory.wrap(provider);
  }
  
  /**
   * newBatchResult and newBatchResultB through E all make this same call and differ only in name;
   * each feeds a different consumer in init.
   */
  public static app.core.cache.core.di.ticks.WallClockProvider newBatchResultE()
  {
    return app.core.cache.core.di.ticks.WallClockProvider.instance();
  }
  
  public static app.core.cache.core.di.ticks.WallClockProvider newBatchResult()
  {
    return app.core.cache.core.di.ticks.WallClockProvider.instance();
  }
  
  public static app.core.cache.core.di.ticks.WallClockProvider newBatchResultB()
  {
    return app.core.cache.core.di.ticks.WallClockProvider.instance();
  }
  
  public static app.core.cache.core.di.ticks.WallClockProvider newBatchResultD()
  {
    return app.core.cache.core.di.ticks.WallClockProvider.instance();
  }
  
  public static app.core.cache.core.di.ticks.WallClockProvider newBatchResultC()
  {
    return app.core.cache.core.di.ticks.WallClockProvider.instance();
  }
  
  /**
   * newResolverB through E all return UptimeClockProvider.instance(), whereas newResolver with no
   * suffix returns DatabaseNameProvider's instance.
   */
  public static app.core.cache.core.di.ticks.UptimeClockProvider newResolverB()
  {
    return app.core.cache.core.di.ticks.UptimeClockProvider.instance();
  }
  
  public static app.core.cache.core.di.ticks.UptimeClockProvider newResolverD()
  {
    return app.core.cache.core.di.ticks.UptimeClockProvider.instance();
  }
  
  public static app.core.cache.core.di.ticks.UptimeClockProvider newResolverC()
  {
    return app.core.cache.core.di.ticks.UptimeClockProvider.instance();
  }
  
  public static app.core.cache.core.di.ticks.UptimeClockProvider newResolverE()
  {
    return app.core.cache.core.di.ticks.UptimeClockProvider.instance();
  }
  
  public static Factory wrapObject(Object instance)
  {
    // The factory returns this exact instance on every get(); it does not create a new one.
    return InstanceFactory.create(instance);
  }
  
  /**
   * The constructor routes through here to init. Calling it a second time on the same component
   * would replace every provider field with a new graph, and instances already cached by the old
   * providers would be dropped.
   */
  public static void initialize(TransportRuntimeComponentImpl component, Context context) {
    component.init(context);
  }
}
