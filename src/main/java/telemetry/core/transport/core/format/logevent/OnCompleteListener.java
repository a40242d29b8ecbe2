package telemetry.core.transport.core.format.logevent;

import java.util.Arrays;

import annotation.core.Nullable;

/**
 * Immutable value holding one log event. equals, hashCode and toString all read the same seven
 * values, so a new field must be added to all three.
 */
public final class OnCompleteListener extends Task {

  /**
   * Field names do not match accessor names. ToStringHelper() returns executor, resolver() returns
   * ToStringHelper, type() returns resolver, bundle() returns version, and version() returns
   * bundle.
   */
  public final long executor;
  public final Integer source;
  public final long ToStringHelper;
  public final byte[] resolver;
  public final String version;
  public final long type;
  public final BaseServiceClient bundle;

  public OnCompleteListener(
      long executor,
      @Nullable Integer source,
      long toStringHelper,
      @Nullable byte[] resolver,
      @Nullable String version,
      long type,
      @Nullable BaseServiceClient bundle) {
    this.executor = executor;
    this.source = source;
    this.ToStringHelper = toStringHelper;
    // The array is stored by reference with no copy. Mutating it after construction changes equals
    // and hashCode.
    this.resolver = resolver;
    this.version = version;
    this.type = type;
    this.bundle = bundle;
  }

  // Static delegates used by equals, hashCode and toString.

  public static int stringHashCode(String s) {
    return s.hashCode();
  }

  public static StringBuilder appendEventUptime(StringBuilder builder, long value) {
    return builder.append(value);
  }

  public static StringBuilder appendTimezoneOffset(StringBuilder builder, long value) {
    return builder.append(value);
  }

  public static StringBuilder appendEventCode(StringBuilder builder, Object value) {
    return builder.append(value);
  }

  public static int arrayHashCode(byte[] bytes) {
    return Arrays.hashCode(bytes);
  }

  public static byte[] typeOf(Task task) {
    return task.type();
  }

  public static long eventTimeOf(Task task) {
    return task.ToStringHelper();
  }

  public static String toStringOf(StringBuilder builder) {
    return builder.toString();
  }

  public static Integer sourceOf(Task task) {
    return task.source();
  }

  public static StringBuilder appendVersion(StringBuilder builder, String value) {
    return builder.append(value);
  }

  public static StringBuilder appendTimezoneOffsetKey(StringBuilder builder, String key) {
    return builder.append(key);
  }

  public static StringBuilder appendNetworkConnectionInfoKey(StringBuilder builder, String key) {
    return builder.append(key);
  }

  public static long eventUptimeOf(Task task) {
    return task.resolver();
  }

  public static int objectHashCode(Object o) {
    return o.hashCode();
  }

  public static StringBuilder appendEventUptimeKey(StringBuilder builder, String key) {
    return builder.append(key);
  }

  public static StringBuilder appendEventCodeKey(StringBuilder builder, String key) {
    return builder.append(key);
  }

  public static StringBuilder appendSourceExtensionJsonKey(StringBuilder builder, String key) {
    return builder.append(key);
  }

  public static StringBuilder appendBundle(StringBuilder builder, Object value) {
    return builder.append(value);
  }

  public static Integer sourceValueOf(Task task) {
    return task.source();
  }

  public static BaseServiceClient bundleOf(Task task) {
    return task.version();
  }

  public static StringBuilder appendSourceExtensionKey(StringBuilder builder, String key) {
    return builder.append(key);
  }

  public static long timezoneOffsetOf(Task task) {
    return task.timezoneOffsetSeconds();
  }

  public static boolean arraysEqual(byte[] first, byte[] second) {
    return Arrays.equals(first, second);
  }

  public static String bundleVersionOf(Task task) {
    return task.bundle();
  }

  public static boolean integerEquals(Integer value, Object o) {
    return value.equals(o);
  }

  public static StringBuilder appendPrefix(StringBuilder builder, String prefix) {
    return builder.append(prefix);
  }

  public static boolean stringEquals(String s, Object o) {
    return s.equals(o);
  }

  public static int integerHashCode(Integer value) {
    return value.hashCode();
  }

  public static String nullableVersionOf(Task task) {
    return task.bundle();
  }

  public static StringBuilder appendClosingBrace(StringBuilder builder, String brace) {
    return builder.append(brace);
  }

  public static String bytesToString(byte[] bytes) {
    return Arrays.toString(bytes);
  }

  public static StringBuilder appendEventTime(StringBuilder builder, long value) {
    return builder.append(value);
  }

  public static StringBuilder appendSourceExtension(StringBuilder builder, String value) {
    return builder.append(value);
  }

  public static boolean objectEquals(Object o, Object other) {
    return o.equals(other);
  }

  /**
   * @return the eventTimeMs
   */
  @Override
  public long ToStringHelper() {
    return executor;
  }

  /**
   * @return the eventCode
   */
  @Override
  @Nullable
  public Integer source() {
    return source;
  }

  /**
   * @return the eventUptimeMs
   */
  @Override
  public long resolver() {
    return ToStringHelper;
  }

  /**
   * @return the sourceExtension
   */
  @Override
  @Nullable
  public byte[] type() {
    // Returns the stored array itself, so a caller can change this instance's contents through it.
    return resolver;
  }

  /**
   * @return the sourceExtensionJsonProto3
   */
  @Override
  @Nullable
  public String bundle() {
    return version;
  }

  /**
   * @return the timezoneOffsetSeconds
   */
  @Override
  public long timezoneOffsetSeconds() {
    return type;
  }

  /**
   * @return the networkConnectionInfo
   */
  @Override
  @Nullable
  public BaseServiceClient version() {
    return bundle;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Task can be equal to this one, read through its accessors. Each field is compared
    // against the accessor that returns that field here, following the crossed names above.
    if (o instanceof Task) {
      Task that = (Task) o;
      // The array is read directly when the other object is an OnCompleteListener. Arrays.equals
      // compares contents and treats two nulls as equal. Both null-checked branches call
      // integerEquals or stringEquals only on a non-null field.
      return this.executor == eventTimeOf(that)
          && (this.source == null ? sourceOf(that) == null : integerEquals(source, sourceValueOf(that)))
          && this.ToStringHelper == eventUptimeOf(that)
          && Arrays.equals(this.resolver,
              (that instanceof OnCompleteListener)
                  ? ((OnCompleteListener) that).resolver
                  : typeOf(that))
          && (this.version == null
              ? nullableVersionOf(that) == null
              : stringEquals(version, bundleVersionOf(that)))
          && this.type == timezoneOffsetOf(that)
          && (this.bundle == null
              ? bundleOf(that) == null
              : objectEquals(bundle, bundleOf(that)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field step multiplies by 1000003 and then XORs the field in. Field order therefore
    // affects the result and must match across fields.
    h$ *= 1000003;
    // Folds a long into an int by XORing its high and low halves. For example, 0x1_0000_0005 gives
    // 1 ^ 5 = 4.
    h$ ^= (int) ((executor >>> 32) ^ executor);
    h$ *= 1000003;
    // A null field contributes 0. A null array also hashes to 0 through Arrays.hashCode.
    h$ ^= (source == null) ? 0 : integerHashCode(source);
    h$ *= 1000003;
    h$ ^= (int) ((ToStringHelper >>> 32) ^ ToStringHelper);
    h$ *= 1000003;
    h$ ^= arrayHashCode(resolver);
    h$ *= 1000003;
    h$ ^= (version == null) ? 0 : stringHashCode(version);
    h$ *= 1000003;
    h$ ^= (int) ((type >>> 32) ^ type);
    h$ *= 1000003;
    h$ ^= (bundle == null) ? 0 : objectHashCode(bundle);
    return h$;
  }

  @Override
  public String toString() {
    // Labels use event-field names rather than field names. Null values print as "null", and the
    // array prints its elements.
    StringBuilder builder = appendPrefix(new StringBuilder(), "LogEvent{eventTimeMs=");
    appendEventTime(builder, executor);
    appendEventCodeKey(builder, ", eventCode=");
    appendEventCode(builder, source);
    appendEventUptimeKey(builder, ", eventUptimeMs=");
    appendEventUptime(builder, ToStringHelper);
    appendSourceExtensionKey(builder, ", sourceExtension=");
    appendSourceExtension(
      builder,
      bytesToString(resolver)
    );
    appendSourceExtensionJsonKey(builder, ", sourceExtensionJsonProto3=");
    appendVersion(builder, version);
    appendTimezoneOffsetKey(builder, ", timezoneOffsetSeconds=");
    appendTimezoneOffset(builder, type);
    appendNetworkConnectionInfoKey(builder, ", networkConnectionInfo=");
    appendBundle(builder, bundle);
    return toStringOf(appendClosingBrace(builder, "}"));
  }

  /**
   * Mutable builder for OnCompleteListener. Each setter returns this for chaining and stores its
   * argument in the field named by the crossed mapping above.
   */
  public static final class BooleanTokenBuffer extends InstanceHolder {
    /**
     * The long fields are boxed so that null means "never set". Only these three are required.
     * source, resolver, version and bundle may stay null.
     */
    public Long executor;
    public Integer source;
    public Long ToStringHelper;
    public byte[] resolver;
    public String version;
    public Long type;
    public BaseServiceClient bundle;

    public static Long boxExecutor(long eventTimeMs) { return eventTimeMs; }
    public static long unboxExecutor(Long eventTimeMs) { return eventTimeMs; }

    public static Long boxToStringHelper(long eventUptimeMs) { return eventUptimeMs; }
    public static long unboxToStringHelper(Long eventUptimeMs) { return eventUptimeMs; }

    public static Long boxType(long timezoneOffsetSeconds) { return timezoneOffsetSeconds; }
    public static long unboxType(Long timezoneOffsetSeconds) { return timezoneOffsetSeconds; }

    public static StringBuilder appendEmpty(StringBuilder builder, String s) {
      return builder.append(s);
    }

    public static StringBuilder appendEventTimeLabel(StringBuilder builder, String label) {
      return builder.append(label);
    }

    public static String eventTimeMissingText(StringBuilder builder) {
      return builder.toString();
    }

    public static StringBuilder appendMissingSoFar(StringBuilder builder, String s) {
      return builder.append(s);
    }

    public static StringBuilder appendEventUptimeLabel(StringBuilder builder, String label) {
      return builder.append(label);
    }

    public static String eventUptimeMissingText(StringBuilder builder) {
      return builder.toString();
    }

    public static StringBuilder appendMissingSoFarAfterTimezone(StringBuilder builder, String s) {
      return builder.append(s);
    }

    public static StringBuilder appendTimezoneOffsetSecondsLabel(StringBuilder builder, String label) {
      return builder.append(label);
    }

    public static String timezoneMissingText(StringBuilder builder) {
      return builder.toString();
    }

    public static boolean isEmptyString(String s) {
      return s.isEmpty();
    }

    public static StringBuilder appendMissingPrefix(StringBuilder builder, String prefix) {
      return builder.append(prefix);
    }

    public static StringBuilder appendMissingFields(StringBuilder builder, String s) {
      return builder.append(s);
    }

    public static String missingPropertiesText(StringBuilder builder) {
      return builder.toString();
    }

    @Override
    public InstanceHolder ToStringHelper(long executor) {
      this.executor = boxExecutor(executor);
      return this;
    }

    @Override
    public InstanceHolder source(@Nullable Integer source) {
      this.source = source;
      return this;
    }

    @Override
    public InstanceHolder resolver(long ToStringHelper) {
      this.ToStringHelper = boxToStringHelper(ToStringHelper);
      return this;
    }

    @Override
    public InstanceHolder type(@Nullable byte[] resolver) {
      this.resolver = resolver;
      return this;
    }

    @Override
    public InstanceHolder bundle(@Nullable String version) {
      this.version = version;
      return this;
    }

    @Override
    public InstanceHolder timezoneOffsetSeconds(long timezoneOffsetSeconds) {
      this.type = boxType(timezoneOffsetSeconds);
      return this;
    }

    @Override
    public InstanceHolder version(@Nullable BaseServiceClient bundle) {
      this.bundle = bundle;
      return this;
    }

    @Override
    public Task executor() {
      // Collects the name of every unset required field, each with a leading space, in a fixed
      // order. With eventTimeMs and timezoneOffsetSeconds both unset, the message is "Missing
      // required properties: eventTimeMs timezoneOffsetSeconds".
      String missing = "";

      if (executor == null) {
        StringBuilder builder = new StringBuilder();
        appendEventTimeLabel(appendEmpty(builder, ""), " eventTimeMs");
        missing = eventTimeMissingText(builder);
      }
      if (ToStringHelper == null) {
        StringBuilder builder = new StringBuilder();
        appendEventUptimeLabel(appendMissingSoFar(builder, missing), " eventUptimeMs");
        missing = eventUptimeMissingText(builder);
      }
      if (type == null) {
        StringBuilder builder = new StringBuilder();
        appendTimezoneOffsetSecondsLabel(appendMissingSoFarAfterTimezone(builder, missing), " timezoneOffsetSeconds");
        missing = timezoneMissingText(builder);
      }
      // All missing fields are reported in one exception instead of stopping at the first one.
      if (!isEmptyString(missing)) {
        throw new IllegalStateException(missingPropertiesText(appendMissingFields(appendMissingPrefix(new StringBuilder(), "Missing required properties:"), missing)));
      }
      // Unboxing happens only after the checks above, which guarantee non-null values. Reordering
      // this would throw NullPointerException instead of IllegalStateException.
      return new OnCompleteListener(
          unboxExecutor(executor),
          source,
          unboxToStringHelper(ToStringHelper),
          resolver,
          version,
          unboxType(type),
          bundle);

    }
  }
}
