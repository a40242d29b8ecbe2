/*
 * Holds one log event as seven public final fields and gives it value semantics. The constructor
 * stores its arguments unchecked, the accessors return the fields, and equals, hashCode and
 * toString each walk the fields in declaration order through one-line static delegates. The nested
 * Builder collects the same seven values and refuses build() while any long value is unset. Any
 * LogEvent, not only this class, can compare equal to an instance.
 */
package telemetry.core.transport.core.format.logevent;

import java.util.Arrays;

import javax.annotation.Nullable;

/**
 * Immutable value holding one log event. equals, hashCode and toString all read the same seven
 * values, so a new field must be added to all three.
 */
public final class LogEventValue extends LogEvent {

  /**
   * Each field has the name of the accessor that returns it, and the constructor takes them in
   * this order.
   */
  public final long eventTimeMs;
  /**
   * Boxed so null can stand for no code; equals and hashCode test for null before calling
   * integerEquals or integerHashCode, which would throw on null.
   */
  public final Integer eventCode;
  public final long eventUptimeMs;
  /**
   * Compared and hashed by contents, so two distinct arrays holding the same bytes make equal
   * events with equal hashes.
   */
  public final byte[] sourceExtension;
  /**
   * Compared with String.equals, so it matches by exact characters, case included.
   */
  public final String sourceExtensionJsonProto3;
  /**
   * Plain long with no range check; negative offsets are stored as given.
   */
  public final long timezoneOffsetSeconds;
  /**
   * NetworkConnectionInfo declares no equals, hashCode or toString, so it compares by identity:
   * events holding two separate instances are never equal.
   */
  public final NetworkConnectionInfo networkConnectionInfo;

  /**
   * Takes the seven values in field order with no validation; because the long parameters are
   * primitives, those three always hold a value.
   */
  public LogEventValue(
      long eventTimeMs,
      @Nullable Integer eventCode,
      long eventUptimeMs,
      @Nullable byte[] sourceExtension,
      @Nullable String sourceExtensionJsonProto3,
      long timezoneOffsetSeconds,
      @Nullable NetworkConnectionInfo networkConnectionInfo) {
    this.eventTimeMs = eventTimeMs;
    this.eventCode = eventCode;
    this.eventUptimeMs = eventUptimeMs;
    // The array is stored by reference with no copy. Mutating it after construction changes equals
    // and hashCode.
    this.sourceExtension = sourceExtension;
    this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
    this.timezoneOffsetSeconds = timezoneOffsetSeconds;
    this.networkConnectionInfo = networkConnectionInfo;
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

  /**
   * StringBuilder.append(Object) writes "null" for a null value, which is how an absent event code
   * shows in toString.
   */
  public static StringBuilder appendEventCode(StringBuilder builder, Object value) {
    return builder.append(value);
  }

  /**
   * Arrays.hashCode returns 0 for a null array and a content-based hash otherwise; an empty array,
   * for example, hashes to 1.
   */
  public static int arrayHashCode(byte[] bytes) {
    return Arrays.hashCode(bytes);
  }

  /**
   * Reads through the accessor; for a LogEventValue that returns the same array as the field,
   * which equals reads directly instead.
   */
  public static byte[] sourceExtensionOf(LogEvent event) {
    return event.sourceExtension();
  }

  public static long eventTimeOf(LogEvent event) {
    return event.eventTimeMs();
  }

  public static String toStringOf(StringBuilder builder) {
    return builder.toString();
  }

  /**
   * Returns the same value as eventCodeValueOf; equals uses this one for the null test and
   * eventCodeValueOf for the comparison.
   */
  public static Integer eventCodeOf(LogEvent event) {
    return event.eventCode();
  }

  public static StringBuilder appendSourceExtensionJson(StringBuilder builder, String value) {
    return builder.append(value);
  }

  public static StringBuilder appendTimezoneOffsetKey(StringBuilder builder, String key) {
    return builder.append(key);
  }

  public static StringBuilder appendNetworkConnectionInfoKey(StringBuilder builder, String key) {
    return builder.append(key);
  }

  public static long eventUptimeOf(LogEvent event) {
    return event.eventUptimeMs();
  }

  /**
   * Dereferences o like the other single-object delegates, so callers null-check first.
   */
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

  public static StringBuilder appendNetworkConnectionInfo(StringBuilder builder, Object value) {
    return builder.append(value);
  }

  public static Integer eventCodeValueOf(LogEvent event) {
    return event.eventCode();
  }

  public static NetworkConnectionInfo networkConnectionInfoOf(LogEvent event) {
    return event.networkConnectionInfo();
  }

  public static StringBuilder appendSourceExtensionKey(StringBuilder builder, String key) {
    return builder.append(key);
  }

  public static long timezoneOffsetOf(LogEvent event) {
    return event.timezoneOffsetSeconds();
  }

  /**
   * Unlike integerEquals and stringEquals this accepts nulls: two nulls are equal, and a null
   * never equals a non-null array.
   */
  public static boolean arraysEqual(byte[] first, byte[] second) {
    return Arrays.equals(first, second);
  }

  public static String sourceExtensionJsonOf(LogEvent event) {
    return event.sourceExtensionJsonProto3();
  }

  /**
   * value must be non-null; a null o just yields false.
   */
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

  /**
   * Same result as sourceExtensionJsonOf; equals uses this one only for its null test.
   */
  public static String nullableSourceExtensionJsonOf(LogEvent event) {
    return event.sourceExtensionJsonProto3();
  }

  public static StringBuilder appendClosingBrace(StringBuilder builder, String brace) {
    return builder.append(brace);
  }

  /**
   * Prints the bytes as signed decimals in brackets, for example [1, -1], and prints "null" for a
   * null array.
   */
  public static String bytesToString(byte[] bytes) {
    return Arrays.toString(bytes);
  }

  public static StringBuilder appendEventTime(StringBuilder builder, long value) {
    return builder.append(value);
  }

  public static StringBuilder appendSourceExtension(StringBuilder builder, String value) {
    return builder.append(value);
  }

  /**
   * Calls the first argument's equals, which must be non-null; for NetworkConnectionInfo that is
   * identity.
   */
  public static boolean objectEquals(Object o, Object other) {
    return o.equals(other);
  }

  /**
   * @return the eventTimeMs
   */
  @Override
  public long eventTimeMs() {
    return eventTimeMs;
  }

  /**
   * @return the eventCode
   */
  @Override
  @Nullable
  public Integer eventCode() {
    return eventCode;
  }

  /**
   * @return the eventUptimeMs
   */
  @Override
  public long eventUptimeMs() {
    return eventUptimeMs;
  }

  /**
   * @return the sourceExtension
   */
  @Override
  @Nullable
  public byte[] sourceExtension() {
    // Returns the stored array itself, so a caller can change this instance's contents through it.
    return sourceExtension;
  }

  /**
   * @return the sourceExtensionJsonProto3
   */
  @Override
  @Nullable
  public String sourceExtensionJsonProto3() {
    return sourceExtensionJsonProto3;
  }

  /**
   * @return the timezoneOffsetSeconds
   */
  @Override
  public long timezoneOffsetSeconds() {
    return timezoneOffsetSeconds;
  }

  /**
   * @return the networkConnectionInfo
   */
  @Override
  @Nullable
  public NetworkConnectionInfo networkConnectionInfo() {
    return networkConnectionInfo;
  }

  @Override
  public boolean equals(Object o) {
    // An identity match skips all seven field comparisons.
    if (o == this) {
      return true;
    }
    // Any LogEvent can be equal to this one, read through its accessors. Each field is compared
    // against the accessor of the same name.
    if (o instanceof LogEvent) {
      // The && chain stops at the first differing field, so accessors of later fields on that may
      // never be called.
      LogEvent that = (LogEvent) o;
      // The array is read directly when the other object is a LogEventValue. Arrays.equals
      // compares contents and treats two nulls as equal. Both null-checked branches call
      // integerEquals or stringEquals only on a non-null field.
      return this.eventTimeMs == eventTimeOf(that)
          && (this.eventCode == null ? eventCodeOf(that) == null : integerEquals(eventCode, eventCodeValueOf(that)))
          && this.eventUptimeMs == eventUptimeOf(that)
          && Arrays.equals(this.sourceExtension,
              (that instanceof LogEventValue)
                  ? ((LogEventValue) that).sourceExtension
                  : sourceExtensionOf(that))
          && (this.sourceExtensionJsonProto3 == null
              ? nullableSourceExtensionJsonOf(that) == null
              : stringEquals(sourceExtensionJsonProto3, sourceExtensionJsonOf(that)))
          && this.timezoneOffsetSeconds == timezoneOffsetOf(that)
          && (this.networkConnectionInfo == null
              ? networkConnectionInfoOf(that) == null
              : objectEquals(networkConnectionInfo, networkConnectionInfoOf(that)));
    }
    // Also reached for null, since instanceof is false for null.
    return false;
  }

  @Override
  public int hashCode() {
    // From 1, an event whose fields all contribute 0 hashes to 1000003 to the seventh power modulo
    // 2^32; that is an odd, nonzero int because the multiplier is odd.
    int h$ = 1;
    // Each field step multiplies by 1000003 and then XORs the field in. Field order therefore
    // affects the result and must match across fields.
    h$ *= 1000003;
    // Folds a long into an int by XORing its high and low halves. For example, 0x1_0000_0005 gives
    // 1 ^ 5 = 4.
    h$ ^= (int) ((eventTimeMs >>> 32) ^ eventTimeMs);
    h$ *= 1000003;
    // A null field contributes 0. A null array also hashes to 0 through Arrays.hashCode.
    h$ ^= (eventCode == null) ? 0 : integerHashCode(eventCode);
    h$ *= 1000003;
    // The same fold maps -1 to 0: both halves are 0xFFFFFFFF and cancel, so an uptime of -1
    // contributes the same as 0.
    h$ ^= (int) ((eventUptimeMs >>> 32) ^ eventUptimeMs);
    h$ *= 1000003;
    // Content-based, matching Arrays.equals in equals, so events that are equal through separate
    // arrays still hash alike.
    h$ ^= arrayHashCode(sourceExtension);
    h$ *= 1000003;
    h$ ^= (sourceExtensionJsonProto3 == null) ? 0 : stringHashCode(sourceExtensionJsonProto3);
    h$ *= 1000003;
    h$ ^= (int) ((timezoneOffsetSeconds >>> 32) ^ timezoneOffsetSeconds);
    h$ *= 1000003;
    // Identity hash for NetworkConnectionInfo, consistent with its identity-based equals.
    h$ ^= (networkConnectionInfo == null) ? 0 : objectHashCode(networkConnectionInfo);
    // The int multiplications wrap on overflow and never throw.
    return h$;
  }

  @Override
  public String toString() {
    // Labels use event-field names rather than field names. Null values print as "null", and the
    // array prints its elements.
    StringBuilder builder = appendPrefix(new StringBuilder(), "LogEvent{eventTimeMs=");
    // Every helper appends to the same builder in place, so the returned references can be
    // ignored; the calls must stay in this order to keep each label beside its value.
    appendEventTime(builder, eventTimeMs);
    appendEventCodeKey(builder, ", eventCode=");
    appendEventCode(builder, eventCode);
    appendEventUptimeKey(builder, ", eventUptimeMs=");
    appendEventUptime(builder, eventUptimeMs);
    appendSourceExtensionKey(builder, ", sourceExtension=");
    // The array is turned into text first because appending the array object itself would print
    // its type and identity hash, not the bytes.
    appendSourceExtension(
      builder,
      bytesToString(sourceExtension)
    );
    appendSourceExtensionJsonKey(builder, ", sourceExtensionJsonProto3=");
    appendSourceExtensionJson(builder, sourceExtensionJsonProto3);
    appendTimezoneOffsetKey(builder, ", timezoneOffsetSeconds=");
    appendTimezoneOffset(builder, timezoneOffsetSeconds);
    appendNetworkConnectionInfoKey(builder, ", networkConnectionInfo=");
    // With no toString of its own, a non-null NetworkConnectionInfo prints as Object.toString
    // gives it: class name, "@" and hex identity hash.
    appendNetworkConnectionInfo(builder, networkConnectionInfo);
    return toStringOf(appendClosingBrace(builder, "}"));
  }

  /**
   * Mutable builder for LogEventValue. Each setter returns this for chaining and stores its
   * argument in the field of the same name.
   */
  public static final class Builder extends LogEventBuilder {
    /**
     * The long fields are boxed so that null means "never set". Only these three are required.
     * eventCode, sourceExtension, sourceExtensionJsonProto3 and networkConnectionInfo may stay null.
     */
    public Long eventTimeMs;
    /**
     * Optional; stays null unless set, and build passes null through unchanged.
     */
    public Integer eventCode;
    public Long eventUptimeMs;
    /**
     * Kept by reference: build hands this same array to each event, so changing it afterwards
     * changes every event built from this builder.
     */
    public byte[] sourceExtension;
    public String sourceExtensionJsonProto3;
    public Long timezoneOffsetSeconds;
    public NetworkConnectionInfo networkConnectionInfo;

    /**
     * Plain autoboxing wrappers; unboxing a null Long throws NullPointerException.
     */
    public static Long boxEventTimeMs(long eventTimeMs) { return eventTimeMs; }
    public static long unboxEventTimeMs(Long eventTimeMs) { return eventTimeMs; }

    public static Long boxEventUptimeMs(long eventUptimeMs) { return eventUptimeMs; }
    public static long unboxEventUptimeMs(Long eventUptimeMs) { return eventUptimeMs; }

    public static Long boxTimezoneOffsetSeconds(long timezoneOffsetSeconds) { return timezoneOffsetSeconds; }
    public static long unboxTimezoneOffsetSeconds(Long timezoneOffsetSeconds) { return timezoneOffsetSeconds; }

    /**
     * build() uses these one-step append and toString helpers to assemble the missing-properties
     * message.
     */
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

    /**
     * Dereferences s; build never passes null, since missing starts as a literal and is reassigned
     * only from toString results.
     */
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
    public LogEventBuilder eventTimeMs(long eventTimeMs) {
      // Calling a setter again overwrites the earlier value without complaint, and any long,
      // negative included, is accepted.
      this.eventTimeMs = boxEventTimeMs(eventTimeMs);
      return this;
    }

    @Override
    public LogEventBuilder eventCode(@Nullable Integer eventCode) {
      // Passing null clears a code set earlier.
      this.eventCode = eventCode;
      return this;
    }

    @Override
    public LogEventBuilder eventUptimeMs(long eventUptimeMs) {
      this.eventUptimeMs = boxEventUptimeMs(eventUptimeMs);
      return this;
    }

    @Override
    public LogEventBuilder sourceExtension(@Nullable byte[] sourceExtension) {
      this.sourceExtension = sourceExtension;
      return this;
    }

    @Override
    public LogEventBuilder sourceExtensionJsonProto3(@Nullable String sourceExtensionJsonProto3) {
      this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
      return this;
    }

    @Override
    public LogEventBuilder timezoneOffsetSeconds(long timezoneOffsetSeconds) {
      this.timezoneOffsetSeconds = boxTimezoneOffsetSeconds(timezoneOffsetSeconds);
      return this;
    }

    @Override
    public LogEventBuilder networkConnectionInfo(@Nullable NetworkConnectionInfo networkConnectionInfo) {
      this.networkConnectionInfo = networkConnectionInfo;
      return this;
    }

    /**
     * The builder's fields are left untouched, so build can run again and each call yields a new
     * LogEventValue from the current values.
     */
    @Override
    public LogEvent build() {
      // Collects the name of every unset required field, each with a leading space, in a fixed
      // order. With eventTimeMs and timezoneOffsetSeconds both unset, the message is "Missing
      // required properties: eventTimeMs timezoneOffsetSeconds".
      String missing = "";

      if (eventTimeMs == null) {
        StringBuilder builder = new StringBuilder();
        appendEventTimeLabel(appendEmpty(builder, ""), " eventTimeMs");
        missing = eventTimeMissingText(builder);
      }
      // The earlier names are copied before this one is appended, so each check extends the list
      // instead of replacing it.
      if (eventUptimeMs == null) {
        StringBuilder builder = new StringBuilder();
        appendEventUptimeLabel(appendMissingSoFar(builder, missing), " eventUptimeMs");
        missing = eventUptimeMissingText(builder);
      }
      if (timezoneOffsetSeconds == null) {
        StringBuilder builder = new StringBuilder();
        appendTimezoneOffsetSecondsLabel(appendMissingSoFarAfterTimezone(builder, missing), " timezoneOffsetSeconds");
        missing = timezoneMissingText(builder);
      }
      // All missing fields are reported in one exception instead of stopping at the first one.
      if (!isEmptyString(missing)) {
        // With only eventUptimeMs unset the message is "Missing required properties:
        // eventUptimeMs"; each name's leading space supplies the separator after the colon.
        throw new IllegalStateException(missingPropertiesText(appendMissingFields(appendMissingPrefix(new StringBuilder(), "Missing required properties:"), missing)));
      }
      // Unboxing happens only after the checks above, which guarantee non-null values. Reordering
      // this would throw NullPointerException instead of IllegalStateException.
      return new LogEventValue(
          unboxEventTimeMs(eventTimeMs),
          eventCode,
          unboxEventUptimeMs(eventUptimeMs),
          sourceExtension,
          sourceExtensionJsonProto3,
          unboxTimezoneOffsetSeconds(timezoneOffsetSeconds),
          networkConnectionInfo);

    }
  }
}
