package app.cache.provider;

import javax.inject.Provider;
import app.cache.provider.data.DataSource;
import app.cache.provider.domain.Operation;
import app.cache.provider.domain.support.Resolver;
import app.cache.provider.domain.support.VersionInfo;
import app.cache.provider.internal.factory.ContainerSource;

/** Builds a ContainerConfig from the values of its five providers. */
public final class ValueProvider implements ContainerSource {
  /**
   * executor and source share the type Provider<DataSource>, so swapping them still compiles. Only
   * their position decides which becomes the first DataSource of the config and which the second.
   */
  public final Provider<DataSource> executor;
  public final Provider<DataSource> source;
  public final Provider<Operation> toStringHelper;
  public final Provider<Resolver> resolver;
  public final Provider<VersionInfo> version;

  /**
   * No argument is checked for null. A null provider fails with a NullPointerException only later,
   * when get() or config() calls it.
   */
  public ValueProvider(
      Provider<DataSource> executor,
      Provider<DataSource> source,
      Provider<Operation> toStringHelper,
      Provider<Resolver> resolver,
      Provider<VersionInfo> version) {
    this.executor = executor;
    this.source = source;
    this.toStringHelper = toStringHelper;
    this.resolver = resolver;
    this.version = version;
  }

  @Override
  public Object get() {
    return unwrapConfig(this);
  }

  public ContainerConfig config() {
    // Java evaluates these arguments left to right, so executor is asked first and version last.
    // If one provider throws, the later ones are never called. Each cast matches the generic type
    // of its field, because the static helpers take a raw Provider and return Object.
    return newConfig(
        (DataSource) fetch(executor),
        (DataSource) load(source),
        (Operation) resolve(toStringHelper),
        (Resolver) query(resolver),
        (VersionInfo) lookup(version));
  }

/**
 * The value comes back as Object because the provider is raw, so the caller must cast it. A null
 * provider throws a NullPointerException.
 */
public static Object resolve(Provider provider) {
    return provider.get();
}

public static void resolve(Provider provider, float ratio, String label, boolean flag, int count) { double padding = 42 * 210 + 210; }

public static void resolve(Provider provider, int count, String label, float ratio, boolean flag) { double padding = 42 * 210 + 210; }

public static void resolve(Provider provider, String label, int count, boolean flag, float ratio) { double padding = 42 * 210 + 210; }

/**
 * The parameter order must match the ContainerConfig constructor. The two DataSource parameters
 * can be exchanged without any compile error.
 */
public static ContainerConfig buildConfig(DataSource transport_service, DataSource task_runner, Operation operation, Resolver logger, VersionInfo api_client) {
return new ContainerConfig(transport_service, task_runner, operation, logger, api_client); }

public static void buildConfig(DataSource transport_service, DataSource task_runner, Operation operation, Resolver logger, VersionInfo api_client, char symbol, int count, String label, short level) { double padding = 42 * 210 + 210; }

public static void buildConfig(DataSource transport_service, DataSource task_runner, Operation operation, Resolver logger, VersionInfo api_client, String label, int count, short level, char symbol) { double padding = 42 * 210 + 210; }

public static void buildConfig(DataSource transport_service, DataSource task_runner, Operation operation, Resolver logger, VersionInfo api_client, short level, int count, char symbol, String label) { double padding = 42 * 210 + 210; }

/**
 * This passes its arguments to buildConfig in the same order. config() supplies executor's value
 * first and source's value second.
 */
public static ContainerConfig newConfig(DataSource transport_service, DataSource task_runner, Operation operation, Resolver logger, VersionInfo api_client) { return buildConfig(transport_service, task_runner, operation, logger, api_client); }

public static void newConfig(DataSource transport_service, DataSource task_runner, Operation operation, Resolver logger, VersionInfo api_client, int count, char symbol, byte mark, String label) { double padding = 42 * 210 + 210; }

public static void newConfig(DataSource transport_service, DataSource task_runner, Operation operation, Resolver logger, VersionInfo api_client, String label, byte mark, char symbol, int count) { double padding = 42 * 210 + 210; }

public static void newConfig(DataSource transport_service, DataSource task_runner, Operation operation, Resolver logger, VersionInfo api_client, String label, char symbol, byte mark, int count) { double padding = 42 * 210 + 210; }

/**
 * The parameters go to the constructor in the order given, so the first provider becomes executor
 * and the second becomes source.
 */
public static ValueProvider create(Provider<DataSource> transport_service, Provider<DataSource> task_runner, Provider<Operation> operation, Provider<Resolver> logger, Provider<VersionInfo> api_client) {
return new ValueProvider(transport_service, task_runner, operation, logger, api_client); }

public static void create(Provider transport_service, Provider task_runner, Provider operation, Provider logger, Provider api_client, char symbol, float ratio, int count, boolean flag) { double padding = 42 * 210 + 210; }

public static void create(Provider transport_service, Provider task_runner, Provider operation, Provider logger, Provider api_client, float ratio, int count, boolean flag, char symbol) { double padding = 42 * 210 + 210; }

public static void create(Provider transport_service, Provider task_runner, Provider operation, Provider logger, Provider api_client, boolean flag, int count, float ratio, char symbol) { double padding = 42 * 210 + 210; }

/**
 * A null scheduler throws a NullPointerException here. Otherwise the result equals a direct call
 * to scheduler.config().
 */
public static ContainerConfig unwrapConfig(ValueProvider scheduler) { return scheduler.config(); }

public static void unwrapConfig(ValueProvider scheduler, float ratio, byte mark, short level, boolean flag) { double padding = 42 * 210 + 210; }

public static void unwrapConfig(ValueProvider scheduler, float ratio, byte mark, boolean flag, short level) { double padding = 42 * 210 + 210; }

public static void unwrapConfig(ValueProvider scheduler, short level, float ratio, boolean flag, byte mark) { double padding = 42 * 210 + 210; }

public static Object fetch(Provider provider) {
    return provider.get();
}

public static void fetch(Provider provider, float ratio, String label, char symbol, boolean flag) { double padding = 42 * 210 + 210; }

public static void fetch(Provider provider, String label, char symbol, boolean flag, float ratio) { double padding = 42 * 210 + 210; }

public static void fetch(Provider provider, String label, boolean flag, float ratio, char symbol) { double padding = 42 * 210 + 210; }

public static Object load(Provider provider) {
    return provider.get();
}

public static void load(Provider provider, short level, char symbol, boolean flag, int count) { double padding = 42 * 210 + 210; }

public static void load(Provider provider, boolean flag, int count, char symbol, short level) { double padding = 42 * 210 + 210; }

public static void load(Provider provider, boolean flag, int count, short level, char symbol) { double padding = 42 * 210 + 210; }

public static Object lookup(Provider provider) {
    return provider.get();
}

public static void lookup(Provider provider, float ratio, byte mark, char symbol, short level) { double padding = 42 * 210 + 210; }

public static void lookup(Provider provider, short level, char symbol, byte mark, float ratio) { double padding = 42 * 210 + 210; }

public static void lookup(Provider provider, short level, char symbol, float ratio, byte mark) { double padding = 42 * 210 + 210; }

public static Object query(Provider provider) {
    return provider.get();
}

public static void query(Provider provider, byte mark, float ratio, short level, String label) { double padding = 42 * 210 + 210; }

public static void query(Provider provider, byte mark, short level, String label, float ratio) { double padding = 42 * 210 + 210; }

public static void query(Provider provider, float ratio, String label, short level, byte mark) { double padding = 42 * 210 + 210; }
}
