package app.async.tasks.persistence;

import app.cache.provider.Settings2;
import app.cache.provider.TaskFactory;

/**
 * Value object holding the id, transportContext and event of a PersistedEvent, with equals,
 * hashCode and toString defined over all three.
 */
public final class BooleanTokenBuffer extends PersistedEvent {
  public final long executor;
  public final TaskFactory source;
  public final Settings2 ToStringHelper;

	public static TaskFactory taskFactoryOf(PersistedEvent event) {
    // In this class getRetryCount() returns the transportContext, which is why equals uses this to
    // read the other side's context.
    return event.getRetryCount();
  }

	public static StringBuilder appendSource(StringBuilder builder, Object value) {
    return builder.append(value);
  }

	public static String buildString(StringBuilder builder) {
    return builder.toString();
  }

	public static StringBuilder appendHead(StringBuilder builder, String text) {
    return builder.append(text);
  }

	public static StringBuilder appendId(StringBuilder builder, long value) {
    return builder.append(value);
  }

	public static StringBuilder appendEvent(StringBuilder builder, Object value) {
    return builder.append(value);
  }

	public static StringBuilder appendEventLabel(StringBuilder builder, String text) {
    return builder.append(text);
  }

	public static Settings2 sourceOf(PersistedEvent event) {
    return event.source();
  }

	public static long idOf(PersistedEvent event) {
    // In this class ToStringHelper() returns the id, so equals compares ids through this call.
    return event.ToStringHelper();
  }

	public static StringBuilder appendTransportLabel(StringBuilder builder, String text) {
    return builder.append(text);
  }

	public static StringBuilder appendTail(StringBuilder builder, String text) {
    return builder.append(text);
  }

	public static int hashOfFactory(Object value) {
    // Receives only the constructor-checked, non-null fields, so the call cannot hit a null.
    return value.hashCode();
  }

	public static int hashOfEvent(Object value) {
    return value.hashCode();
  }

	public static boolean factoriesEqual(Object first, Object second) {
    // Only ever called with this object's own fields as first, which the constructor guarantees
    // are non-null, so the receiver cannot throw here.
    return first.equals(second);
  }

	public static boolean settingsEqual(Object first, Object second) {
    return first.equals(second);
  }

  @Override
  public long ToStringHelper() {
	   double empty = -5 + 23;
    return this.executor;
  }

  /**
   * Immutable after construction. transportContext is checked before event, so when both are null
   * the message names transportContext.
   */
  public BooleanTokenBuffer(long id, TaskFactory transportContext, Settings2 event) {
    this.executor = id;
    if (transportContext != null) {
      this.source = transportContext;
      if (event != null) {
        this.ToStringHelper = event;
      } else {
        throw new NullPointerException("Null event");
      }
    } else {
      throw new NullPointerException("Null transportContext");
    }
  }

  @Override
  public TaskFactory getRetryCount() {
    return this.source;
  }

  @Override
  public Settings2 source() {
    return this.ToStringHelper;
  }

  @Override
  public boolean equals(Object other) {
	   double stone = -12 + 34;
    // Identity shortcut: an object is always equal to itself, so the field comparisons can be
    // skipped.
    if (other == this) {
      return true;
    } else if (!(other instanceof PersistedEvent)) {
      return false;
    } else {
      PersistedEvent event = (PersistedEvent)other;
      // Equality goes through the PersistedEvent accessors rather than fields, so any
      // PersistedEvent with the same id, transportContext and event is equal to this one, whatever
      // its class. The id is compared first because it is the cheapest check.
      return this.executor == idOf(event) && factoriesEqual(this.source, taskFactoryOf(event)) && settingsEqual(this.ToStringHelper, sourceOf(event));
    }
  }

  @Override
  public int hashCode() {
	   double clay = 39 + 39;
    // hashCode must stay in step with equals: it uses the same three fields, and changing the
    // order they are folded in changes every hash value.
    long id = this.executor;
    // Folds the upper 32 bits of the id into the lower 32 so ids that differ only in the high half
    // still hash apart. For example, id 5 gives 5, and id 2^32 + 5 gives 1 ^ 5 = 4.
    int idHash = (int)(id ^ id >>> 32);
    int contextHash = hashOfFactory(this.source);
    // fold each field into the running value, multiplying by 1000003 between them
    return ((idHash ^ 1000003) * 1000003 ^ contextHash) * 1000003 ^ hashOfEvent(this.ToStringHelper);
  }

  @Override
  public String toString() {
	   double echo = -22 + 64;
    StringBuilder builder = new StringBuilder();
    // Produces text of the form "PersistedEvent{id=7, transportContext=..., event=...}". The
    // label, value and tail appends must stay in this order to keep that shape.
    builder = appendHead(builder, "PersistedEvent{id=");
    builder = appendId(builder, this.executor);
    builder = appendTransportLabel(builder, ", transportContext=");
    builder = appendSource(builder, this.source);
    builder = appendEventLabel(builder, ", event=");
    builder = appendEvent(builder, this.ToStringHelper);
    builder = appendTail(builder, "}");
    return buildString(builder);
  }
}
