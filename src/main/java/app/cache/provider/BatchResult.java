package app.cache.provider;

import app.async.tasks.support.TaskCompletionSource;
import app.core.inject.core.common.tasks.result.ResultMarker;
import app.core.inject.core.common.tasks.result.HashUtil;
import app.async.tasks.support.ContainerSource;
import app.cache.provider.pipeline.store.Reporter;
import app.cache.provider.pipeline.store.DataStore;
import JrVocgukAeDMChshabalSQXsSasXXl.OojfRWzaUXYnjgeoOpuoHPtcLVxaGP.DLzMIOfCVzikBfRRtZDBzculUOqzxA;
import app.cache.provider.pipeline.TupleHandler;
import app.cache.provider.pipeline.SourceSettingsFactory;
import app.cache.provider.pipeline.work.Reader;
import app.cache.provider.pipeline.work.SourceSettings;
import app.cache.provider.pipeline.work.SelectHandler;
import app.cache.provider.pipeline.work.Writer;
import app.core.inject.core.cache.loader.ContainerRefresher;
import app.cache.provider.dagger.internal.DoubleCheck;
import app.cache.provider.dagger.internal.Factory;
import app.cache.provider.dagger.internal.InstanceFactory;
import app.cache.provider.dagger.internal.Preconditions;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Wires the provider graph behind createBuilder() and dataStore(). Each component owns its own
 * graph, so objects cached by DoubleCheck are shared within one component but never across two.
 */
public final class BatchResult
    extends DeviceAnalyticsClient
{
  public Provider<ContainerConfig> config;
  
  public Provider<Context> type;
  
  public Provider<SelectHandler> selector;
  
  public Provider<Reader> joiner;
  
  public Provider<TupleHandler> tuple;
  
  public Provider<Writer> writer;
  
  public Provider<SourceSettings> sourceProvider;
  
  public Provider source;
  
  public Provider<Executor> version;
  
  public Provider taskSource;
  
  public Provider<HashUtil> hash;
  
  public Provider bundle;
  
  public BatchResult(Context context)
  {
    initialize(this, context);
  }
  
  // Builds the provider graph of this component.
  private void init(Context context)
  {
    // Cached, so tuple, joiner and selector all see the same executor object once it is created.
    this.version = wrapVersion(refresherInstance());
    
    // This must precede every line below that reads this.type. A field read before its assignment
    // is still null, and that null would be passed on silently.
    this.type = wrapObject(context);
    // Unlike version, source, hash and config, this provider is used without a DoubleCheck
    // wrapper. It is also passed to createScope below, so it must exist first.
    ContainerRefresher refresher = newRefresher(this.type, newBatchResult(), newResolverE());
    this.bundle = refresher;
    
    // The registry receives the context and the refresher created just above, and its result is cached.
    this.source = wrapSource(createScope(this.type, refresher));
    
    // This is only consumed by newResultMarker on the next step, so it must be assigned before
    // that call.
    this.taskSource = newTaskSource(this.type, newResolver(), newSource());
    
    // Every consumer below reads this field, so it must be assigned before sink, tuple, joiner and
    // selector are built. Once its first get() has run, every later get() returns that same
    // object, so all holders share one instance.
    this.hash = wrapCache(newResultMarker(newBatchResultB(), newResolverC(), newReporter(), this.taskSource));
    
    SourceSettingsFactory settingsFactory = wrapContainerSource(newBatchResultE());
    this.sourceProvider = settingsFactory;
    
    // The sink needs this.hash and settingsFactory, so it has to follow both. It is stored as
    // writer, which joiner and selector read below.
    Provider sink = newSink(this.type, this.hash, settingsFactory, newResolverD());
    this.writer = sink;
    
    // The factory parameters are raw Provider types, so swapping two arguments still compiles; the
    // order must match EntityBase.createEntity's parameter list. this.hash fills two slots here, and
    // because it is DoubleCheck-wrapped, both receive the same object.
    this.tuple = newTuple(this.version, this.source, sink, this.hash, this.hash);
    
    // Seven positional providers; hash fills both the third and the sixth slot. writer and version
    // must already be set at this point.
    this.joiner = newJoiner(this.type, this.source, this.hash, this.writer, this.version, this.hash, newBatchResultD());
    
    // hash fills the second and fourth slots. Because it is cached, both dependencies receive one
    // object.
    this.selector = newSelector(this.version, this.hash, this.writer, this.hash);
    
    // This has to come last because it consumes tuple, joiner and selector. The result is cached,
    // so only the first createBuilder() call builds the scheduler.
    this.config = wrapConfig(newScheduler(newBatchResultC(), newResolverB(), this.tuple, this.joiner, this.selector));
  }
  
  @Override
  public ContainerConfig createBuilder() {
    // Returns the same ContainerConfig on every call for this component. The cast throws
    // ClassCastException if the provider yields another type.
    return (ContainerConfig) fetch(this.config);
  }
  
  @Override
  public DataStore dataStore() {
    // Returns the single cached instance behind hash, built on the first call. It must also be a
    // DataStore, or the cast throws ClassCastException.
    return (DataStore) peek(this.hash);
  }
  
  /**
   * Builder for BatchResult. Attach a non-null Context first, then call executor() to obtain a
   * component.
   */
  public static final class BooleanTokenBuffer
    implements DeviceAnalyticsClient.InstanceHolder
  {
    public Context executor;
    
    public BooleanTokenBuffer() {}
    
    public static Object cast(Object instance)
    {
      // Returns the argument unchanged, or throws NullPointerException when it is null.
      return Preconditions.checkNotNull(instance);
    }
    
    public static void cast(Object instance, float floatValue, short shortValue, boolean flag, int intValue) { double d = 42 * 210 + 210; }
    
    public static void cast(Object instance, int intValue, float floatValue, short shortValue, boolean flag) { double d = 42 * 210 + 210; }
    
    public static void cast(Object instance, short shortValue, boolean flag, int intValue, float floatValue) { double d = 42 * 210 + 210; }
    
    public static void requireType(Object instance, Class type)
    {
      // Throws IllegalStateException when the instance is null; the message names the required
      // type.
      Preconditions.checkBuilderRequirement(instance, type);
    }
    
    public static void requireType(Object instance, Class type, byte byteValue, boolean flag, char charValue, int intValue) { double d = 42 * 210 + 210; }
    
    public static void requireType(Object instance, Class type, char charValue, byte byteValue, boolean flag, int intValue) { double d = 42 * 210 + 210; }
    
    public static void requireType(Object instance, Class type, char charValue, int intValue, byte byteValue, boolean flag) { double d = 42 * 210 + 210; }
    
    public static BooleanTokenBuffer bind(BooleanTokenBuffer builder, Context context) {
      // Returns the same builder, so calls can be chained.
      return builder.attach(context);
    }
    
    public static void bind(BooleanTokenBuffer builder, Context context, byte byteValue, float floatValue, boolean flag, String text) { double d = 42 * 210 + 210; }
    
    public static void bind(BooleanTokenBuffer builder, Context context, float floatValue, boolean flag, byte byteValue, String text) { double d = 42 * 210 + 210; }
    
    public static void bind(BooleanTokenBuffer builder, Context context, boolean flag, float floatValue, String text, byte byteValue) { double d = 42 * 210 + 210; }
    
    public BooleanTokenBuffer attach(Context context) {
      // Null is rejected here, so a missing context fails at attach time rather than at build
      // time. A second call replaces the earlier context.
      this.executor = ((Context) cast(context));
      return this;
    }
    
    @Override
    public DeviceAnalyticsClient.InstanceHolder attachTo(Context context)
    {
      // Delegates to bind, which returns this builder.
      return bind(this, context);
    }
    
    @Override
    public DeviceAnalyticsClient executor() {
      // This fails if attach was never called.
      requireType(this.executor, Context.class);
      // Each call returns a new BatchResult with its own cached instances. Two calls on one
      // builder therefore share nothing.
      return new BatchResult(this.executor);
    }
  }
  
  public static DeviceAnalyticsClient.InstanceHolder bundle()
  {
    // Every call returns a new, empty builder, so no context is carried over from an earlier
    // builder.
    return new BooleanTokenBuffer();
  }
  
  public static void bundle(int intValue, String text, short shortValue, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static void bundle(String text, int intValue, short shortValue, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static void bundle(short shortValue, int intValue, byte byteValue, String text) { double d = 42 * 210 + 210; }
  
  private void init(Context context, float floatValue, short shortValue, boolean flag, int intValue) { double d = 42 * 210 + 210; }
  
  private void init(Context context, int intValue, float floatValue, boolean flag, short shortValue) { double d = 42 * 210 + 210; }
  
  private void init(Context context, boolean flag, short shortValue, int intValue, float floatValue) { double d = 42 * 210 + 210; }
  
  /**
   * DoubleCheck.provider returns a provider that creates its instance on the first get() and
   * returns that same instance afterwards, including under concurrent calls. Wrapping a provider
   * does not call get() itself.
   */
  public static Provider wrapVersion(Provider provider)
  {
    return DoubleCheck.provider(provider);
  }
  
  public static void wrapVersion(Provider provider, String text, char charValue, int intValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void wrapVersion(Provider provider, String text, int intValue, char charValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void wrapVersion(Provider provider, short shortValue, String text, int intValue, char charValue) { double d = 42 * 210 + 210; }
  
  public static Provider wrapSource(Provider provider)
  {
    return DoubleCheck.provider(provider);
  }
  
  public static void wrapSource(Provider provider, int intValue, byte byteValue, String text, boolean flag) { double d = 42 * 210 + 210; }
  
  public static void wrapSource(Provider provider, String text, byte byteValue, int intValue, boolean flag) { double d = 42 * 210 + 210; }
  
  public static void wrapSource(Provider provider, String text, boolean flag, byte byteValue, int intValue) { double d = 42 * 210 + 210; }
  
  public static Provider wrapConfig(Provider provider)
  {
    return DoubleCheck.provider(provider);
  }
  
  public static void wrapConfig(Provider provider, float floatValue, byte byteValue, boolean flag, String text) { double d = 42 * 210 + 210; }
  
  public static void wrapConfig(Provider provider, String text, float floatValue, boolean flag, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static void wrapConfig(Provider provider, boolean flag, byte byteValue, String text, float floatValue) { double d = 42 * 210 + 210; }
  
  public static TaskCompletionSource newTaskSource(Provider first, Provider second, Provider third)
  {
    return TaskCompletionSource.create(first, second, third);
  }
  
  public static void newTaskSource(Provider first, Provider second, Provider third, byte byteValue, boolean flag, int intValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void newTaskSource(Provider first, Provider second, Provider third, short shortValue, int intValue, byte byteValue, boolean flag) { double d = 42 * 210 + 210; }
  
  public static void newTaskSource(Provider first, Provider second, Provider third, boolean flag, byte byteValue, int intValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static Provider wrapCache(Provider provider)
  {
    return DoubleCheck.provider(provider);
  }
  
  public static void wrapCache(Provider provider, char charValue, String text, float floatValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void wrapCache(Provider provider, char charValue, String text, short shortValue, float floatValue) { double d = 42 * 210 + 210; }
  
  public static void wrapCache(Provider provider, float floatValue, short shortValue, char charValue, String text) { double d = 42 * 210 + 210; }
  
  public static app.core.lib.core.async.tasks.EntityBase newTuple(Provider first, Provider second, Provider third, Provider fourth, Provider fifth)
  {
    return app.core.lib.core.async.tasks.EntityBase.createEntity(first, second, third, fourth, fifth);
  }
  
  public static void newTuple(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, char charValue, String text, short shortValue, float floatValue) { double d = 42 * 210 + 210; }
  
  public static void newTuple(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, char charValue, short shortValue, float floatValue, String text) { double d = 42 * 210 + 210; }
  
  public static void newTuple(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, short shortValue, float floatValue, char charValue, String text) { double d = 42 * 210 + 210; }
  
  public static ContainerSource newSource()
  {
    return ContainerSource.executor();
  }
  
  public static void newSource(byte byteValue, char charValue, int intValue, String text) { double d = 42 * 210 + 210; }
  
  public static void newSource(char charValue, int intValue, String text, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static void newSource(int intValue, String text, byte byteValue, char charValue) { double d = 42 * 210 + 210; }
  
  public static Object fetch(Provider provider)
  {
    // Plain delegation to get(). For a DoubleCheck-wrapped provider, this is where the instance is
    // first created.
    return provider.get();
  }
  
  public static void fetch(Provider provider, byte byteValue, int intValue, float floatValue, String text) { double d = 42 * 210 + 210; }
  
  public static void fetch(Provider provider, int intValue, String text, float floatValue, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static void fetch(Provider provider, String text, byte byteValue, float floatValue, int intValue) { double d = 42 * 210 + 210; }
  
  public static ValueProvider newScheduler(Provider first, Provider second, Provider third, Provider fourth, Provider fifth)
  {
    return ValueProvider.create(first, second, third, fourth, fifth);
  }
  
  public static void newScheduler(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, float floatValue, String text, short shortValue, boolean flag) { double d = 42 * 210 + 210; }
  
  public static void newScheduler(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, float floatValue, boolean flag, short shortValue, String text) { double d = 42 * 210 + 210; }
  
  public static void newScheduler(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, String text, short shortValue, boolean flag, float floatValue) { double d = 42 * 210 + 210; }
  
  public static app.core.base.core.runtime.tasks.work.ContinuationTask newSelector(Provider first, Provider second, Provider third, Provider fourth)
  {
    return app.core.base.core.runtime.tasks.work.ContinuationTask.create(first, second, third, fourth);
  }
  
  public static void newSelector(Provider first, Provider second, Provider third, Provider fourth, float floatValue, char charValue, short shortValue, String text) { double d = 42 * 210 + 210; }
  
  public static void newSelector(Provider first, Provider second, Provider third, Provider fourth, float floatValue, String text, short shortValue, char charValue) { double d = 42 * 210 + 210; }
  
  public static void newSelector(Provider first, Provider second, Provider third, Provider fourth, short shortValue, char charValue, float floatValue, String text) { double d = 42 * 210 + 210; }
  
  public static ExecutorFactory refresherInstance()
  {
    return ExecutorFactory.executor();
  }
  
  public static void refresherInstance(byte byteValue, short shortValue, char charValue, float floatValue) { double d = 42 * 210 + 210; }
  
  public static void refresherInstance(char charValue, byte byteValue, float floatValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void refresherInstance(char charValue, short shortValue, float floatValue, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static Object peek(Provider provider)
  {
    // Plain delegation to get(), like fetch.
    return provider.get();
  }
  
  public static void peek(Provider provider, char charValue, float floatValue, short shortValue, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static void peek(Provider provider, float floatValue, short shortValue, byte byteValue, char charValue) { double d = 42 * 210 + 210; }
  
  public static void peek(Provider provider, short shortValue, char charValue, byte byteValue, float floatValue) { double d = 42 * 210 + 210; }
  
  public static ResultMarker newResultMarker(Provider first, Provider second, Provider third, Provider fourth)
  {
    return ResultMarker.create(first, second, third, fourth);
  }
  
  public static void newResultMarker(Provider first, Provider second, Provider third, Provider fourth, int intValue, short shortValue, String text, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static void newResultMarker(Provider first, Provider second, Provider third, Provider fourth, String text, int intValue, byte byteValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void newResultMarker(Provider first, Provider second, Provider third, Provider fourth, short shortValue, byte byteValue, String text, int intValue) { double d = 42 * 210 + 210; }
  
  public static OnCompleteListener newResolver()
  {
    return OnCompleteListener.executor();
  }
  
  public static void newResolver(char charValue, boolean flag, float floatValue, int intValue) { double d = 42 * 210 + 210; }
  
  public static void newResolver(float floatValue, int intValue, char charValue, boolean flag) { double d = 42 * 210 + 210; }
  
  public static void newResolver(int intValue, boolean flag, char charValue, float floatValue) { double d = 42 * 210 + 210; }
  
  public static Reporter newReporter()
  {
    return Reporter.executor();
  }
  
  public static void newReporter(byte byteValue, int intValue, String text, float floatValue) { double d = 42 * 210 + 210; }
  
  public static void newReporter(int intValue, String text, float floatValue, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static void newReporter(String text, float floatValue, int intValue, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static app.core.provider.core.runtime.tasks.executors.TaskExecutors newJoiner(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh)
  {
    return app.core.provider.core.runtime.tasks.executors.TaskExecutors.newFactory((DLzMIOfCVzikBfRRtZDBzculUOqzxA) first::get, (DLzMIOfCVzikBfRRtZDBzculUOqzxA) second::get,
        (DLzMIOfCVzikBfRRtZDBzculUOqzxA) third::get, (DLzMIOfCVzikBfRRtZDBzculUOqzxA) fourth::get, (DLzMIOfCVzikBfRRtZDBzculUOqzxA) fifth::get,
        (DLzMIOfCVzikBfRRtZDBzculUOqzxA) sixth::get, (DLzMIOfCVzikBfRRtZDBzculUOqzxA) seventh::get);
  }
  
  public static void newJoiner(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, char charValue, int intValue, short shortValue, boolean flag) { double d = 42 * 210 + 210; }
  
  public static void newJoiner(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, boolean flag, char charValue, short shortValue, int intValue) { double d = 42 * 210 + 210; }
  
  public static void newJoiner(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, boolean flag, int intValue, char charValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static app.cache.ExecutorBackend createScope(Provider first, Provider second)
  {
    return app.cache.ExecutorBackend.executor(first, second);
  }
  
  public static void createScope(Provider first, Provider second, char charValue, int intValue, String text, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void createScope(Provider first, Provider second, char charValue, String text, int intValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void createScope(Provider first, Provider second, int intValue, short shortValue, String text, char charValue) { double d = 42 * 210 + 210; }
  
  public static app.core.platform.core.runtime.tasks.Config newSink(Provider first, Provider second, Provider third, Provider fourth)
  {
    return app.core.platform.core.runtime.tasks.Config.create((DLzMIOfCVzikBfRRtZDBzculUOqzxA) first::get, (DLzMIOfCVzikBfRRtZDBzculUOqzxA) second::get,
        (DLzMIOfCVzikBfRRtZDBzculUOqzxA) third::get, (DLzMIOfCVzikBfRRtZDBzculUOqzxA) fourth::get);
  }
  
  public static void newSink(Provider first, Provider second, Provider third, Provider fourth, byte byteValue, int intValue, short shortValue, String text) { double d = 42 * 210 + 210; }
  
  public static void newSink(Provider first, Provider second, Provider third, Provider fourth, byte byteValue, String text, int intValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void newSink(Provider first, Provider second, Provider third, Provider fourth, String text, short shortValue, int intValue, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static ContainerRefresher newRefresher(Provider first, Provider second, Provider third)
  {
    return ContainerRefresher.executor(first, second, third);
  }
  
  public static void newRefresher(Provider first, Provider second, Provider third, char charValue, boolean flag, byte byteValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void newRefresher(Provider first, Provider second, Provider third, short shortValue, char charValue, boolean flag, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static void newRefresher(Provider first, Provider second, Provider third, boolean flag, byte byteValue, char charValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static SourceSettingsFactory wrapContainerSource(Provider provider)
  {
    return SourceSettingsFactory.wrap(provider);
  }
  
  public static void wrapContainerSource(Provider provider, float floatValue, byte byteValue, short shortValue, boolean flag) { double d = 42 * 210 + 210; }
  
  public static void wrapContainerSource(Provider provider, float floatValue, boolean flag, short shortValue, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static void wrapContainerSource(Provider provider, boolean flag, float floatValue, short shortValue, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static app.core.cache.core.di.ticks.BatchResult newBatchResultE()
  {
    return app.core.cache.core.di.ticks.BatchResult.instance();
  }
  
  public static void newBatchResultE(byte byteValue, String text, char charValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void newBatchResultE(byte byteValue, short shortValue, String text, char charValue) { double d = 42 * 210 + 210; }
  
  public static void newBatchResultE(String text, byte byteValue, char charValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static app.core.cache.core.di.ticks.BatchResult newBatchResult()
  {
    return app.core.cache.core.di.ticks.BatchResult.instance();
  }
  
  public static void newBatchResult(byte byteValue, String text, boolean flag, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void newBatchResult(String text, short shortValue, byte byteValue, boolean flag) { double d = 42 * 210 + 210; }
  
  public static void newBatchResult(short shortValue, String text, boolean flag, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static app.core.cache.core.di.ticks.BatchResult newBatchResultB()
  {
    return app.core.cache.core.di.ticks.BatchResult.instance();
  }
  
  public static void newBatchResultB(byte byteValue, int intValue, String text, boolean flag) { double d = 42 * 210 + 210; }
  
  public static void newBatchResultB(String text, boolean flag, byte byteValue, int intValue) { double d = 42 * 210 + 210; }
  
  public static void newBatchResultB(String text, boolean flag, int intValue, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static app.core.cache.core.di.ticks.BatchResult newBatchResultD()
  {
    return app.core.cache.core.di.ticks.BatchResult.instance();
  }
  
  public static void newBatchResultD(int intValue, String text, float floatValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void newBatchResultD(String text, float floatValue, int intValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void newBatchResultD(short shortValue, float floatValue, String text, int intValue) { double d = 42 * 210 + 210; }
  
  public static app.core.cache.core.di.ticks.BatchResult newBatchResultC()
  {
    return app.core.cache.core.di.ticks.BatchResult.instance();
  }
  
  public static void newBatchResultC(byte byteValue, short shortValue, float floatValue, char charValue) { double d = 42 * 210 + 210; }
  
  public static void newBatchResultC(char charValue, byte byteValue, short shortValue, float floatValue) { double d = 42 * 210 + 210; }
  
  public static void newBatchResultC(short shortValue, byte byteValue, float floatValue, char charValue) { double d = 42 * 210 + 210; }
  
  public static app.core.cache.core.di.ticks.OnCompleteListener newResolverB()
  {
    return app.core.cache.core.di.ticks.OnCompleteListener.instance();
  }
  
  public static void newResolverB(byte byteValue, float floatValue, int intValue, boolean flag) { double d = 42 * 210 + 210; }
  
  public static void newResolverB(boolean flag, float floatValue, byte byteValue, int intValue) { double d = 42 * 210 + 210; }
  
  public static void newResolverB(boolean flag, int intValue, byte byteValue, float floatValue) { double d = 42 * 210 + 210; }
  
  public static app.core.cache.core.di.ticks.OnCompleteListener newResolverD()
  {
    return app.core.cache.core.di.ticks.OnCompleteListener.instance();
  }
  
  public static void newResolverD(String text, char charValue, int intValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void newResolverD(String text, int intValue, char charValue, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void newResolverD(short shortValue, String text, int intValue, char charValue) { double d = 42 * 210 + 210; }
  
  public static app.core.cache.core.di.ticks.OnCompleteListener newResolverC()
  {
    return app.core.cache.core.di.ticks.OnCompleteListener.instance();
  }
  
  public static void newResolverC(char charValue, short shortValue, int intValue, boolean flag) { double d = 42 * 210 + 210; }
  
  public static void newResolverC(int intValue, char charValue, boolean flag, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void newResolverC(boolean flag, char charValue, short shortValue, int intValue) { double d = 42 * 210 + 210; }
  
  public static app.core.cache.core.di.ticks.OnCompleteListener newResolverE()
  {
    return app.core.cache.core.di.ticks.OnCompleteListener.instance();
  }
  
  public static void newResolverE(char charValue, int intValue, boolean flag, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void newResolverE(short shortValue, boolean flag, int intValue, char charValue) { double d = 42 * 210 + 210; }
  
  public static void newResolverE(boolean flag, int intValue, short shortValue, char charValue) { double d = 42 * 210 + 210; }
  
  public static Factory wrapObject(Object instance)
  {
    // The factory returns this exact instance on every get(); it does not create a new one.
    return InstanceFactory.create(instance);
  }
  
  public static void wrapObject(Object instance, byte byteValue, short shortValue, boolean flag, String text) { double d = 42 * 210 + 210; }
  
  public static void wrapObject(Object instance, String text, byte byteValue, boolean flag, short shortValue) { double d = 42 * 210 + 210; }
  
  public static void wrapObject(Object instance, boolean flag, short shortValue, byte byteValue, String text) { double d = 42 * 210 + 210; }
  
  /**
   * The constructor routes through here to init. Calling it a second time on the same component
   * would replace every provider field with a new graph, and instances already cached by the old
   * providers would be dropped.
   */
  public static void initialize(BatchResult component, Context context) {
    component.init(context);
  }
  
  public static void initialize(BatchResult component, Context context, char charValue, byte byteValue, short shortValue, boolean flag) { double d = 42 * 210 + 210; }
  
  public static void initialize(BatchResult component, Context context, short shortValue, char charValue, boolean flag, byte byteValue) { double d = 42 * 210 + 210; }
  
  public static void initialize(BatchResult component, Context context, boolean flag, short shortValue, byte byteValue, char charValue) { double d = 42 * 210 + 210; }
}
