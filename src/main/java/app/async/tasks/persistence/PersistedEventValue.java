/*
 * Stores an event with its row id and transport context, and rejects a null context or event at
 * construction. equals, hashCode and toString are built from small static helpers, each of which
 * makes one call: read an accessor, compare, hash or append. equals reads the other side through
 * the PersistedEvent accessors, and hashCode mixes the same three values, so equal objects hash
 * alike.
 */
package app.async.tasks.persistence;

import app.cache.provider.Event;
import app.cache.provider.TransportContext;

/**
 * Value object holding the id, transportContext and event of a PersistedEvent, with equals,
 * hashCode and toString defined over all three.
 */
public final class PersistedEventValue extends PersistedEvent {
  /**
   * Any long is accepted, including zero and negative values; the constructor never checks it.
   */
  public final long id;
  public final TransportContext transportContext;
  public final Event event;

	public static TransportContext transportContextOf(PersistedEvent event) {
    // In this class getTransportContext() returns the transportContext, which is why equals uses this to
    // read the other side's context.
    return event.getTransportContext();
  }

	/**
	 * append(Object) writes the value's toString() result.
	 */
	public static StringBuilder appendTransportContext(StringBuilder builder, Object value) {
    return builder.append(value);
  }

	public static String buildString(StringBuilder builder) {
    return builder.toString();
  }

	public static StringBuilder appendHead(StringBuilder builder, String text) {
    return builder.append(text);
  }

	/**
	 * append(long) writes the decimal digits, so -3 becomes "-3".
	 */
	public static StringBuilder appendId(StringBuilder builder, long value) {
    return builder.append(value);
  }

	public static StringBuilder appendEvent(StringBuilder builder, Object value) {
    return builder.append(value);
  }

	public static StringBuilder appendEventLabel(StringBuilder builder, String text) {
    return builder.append(text);
  }

	/**
	 * Reads the other object's event for the last comparison in equals.
	 */
	public static Event eventOf(PersistedEvent event) {
    return event.getEvent();
  }

	public static long idOf(PersistedEvent event) {
    // In this class getId() returns the id, so equals compares ids through this call.
    return event.getId();
  }

	public static StringBuilder appendTransportLabel(StringBuilder builder, String text) {
    return builder.append(text);
  }

	public static StringBuilder appendTail(StringBuilder builder, String text) {
    return builder.append(text);
  }

	public static int hashOfContext(Object value) {
    // Receives only the constructor-checked, non-null fields, so the call cannot hit a null.
    return value.hashCode();
  }

	/**
	 * Like hashOfContext, it receives only the non-null event field.
	 */
	public static int hashOfEvent(Object value) {
    return value.hashCode();
  }

	public static boolean contextsEqual(Object first, Object second) {
    // Only ever called with this object's own fields as first, which the constructor guarantees
    // are non-null, so the receiver cannot throw here.
    return first.equals(second);
  }

	/**
	 * Called with this.event first, which the constructor keeps non-null; the second argument may
	 * be any value the other side returns.
	 */
	public static boolean eventsEqual(Object first, Object second) {
    return first.equals(second);
  }

  @Override
  public long getId() {
    return this.id;
  }

  /**
   * Immutable after construction. transportContext is checked before event, so when both are null
   * the message names transportContext.
   */
  public PersistedEventValue(long id, TransportContext transportContext, Event event) {
    this.id = id;
    // The id is assigned first, but a null reference below throws before the constructor returns,
    // so no instance with a null field is handed out.
    if (transportContext != null) {
      this.transportContext = transportContext;
      if (event != null) {
        this.event = event;
      } else {
        throw new NullPointerException("Null event");
      }
    } else {
      throw new NullPointerException("Null transportContext");
    }
  }

  @Override
  public TransportContext getTransportContext() {
    // Returns the same reference held since construction; it is never null.
    return this.transportContext;
  }

  @Override
  public Event getEvent() {
    return this.event;
  }

  @Override
  public boolean equals(Object other) {
    // Identity shortcut: an object is always equal to itself, so the field comparisons can be
    // skipped.
    if (other == this) {
      return true;
    } else if (!(other instanceof PersistedEvent)) {
      // Anything outside the PersistedEvent hierarchy, including null, is never equal.
      return false;
    } else {
      PersistedEvent event = (PersistedEvent)other;
      // Equality goes through the PersistedEvent accessors rather than fields, so any
      // PersistedEvent with the same id, transportContext and event is equal to this one, whatever
      // its class. The id is compared first because it is the cheapest check.
      return this.id == idOf(event) && contextsEqual(this.transportContext, transportContextOf(event)) && eventsEqual(this.event, eventOf(event));
    }
  }

  @Override
  public int hashCode() {
    // hashCode must stay in step with equals: it uses the same three fields, and changing the
    // order they are folded in changes every hash value.
    long id = this.id;
    // Folds the upper 32 bits of the id into the lower 32 so ids that differ only in the high half
    // still hash apart. For example, id 5 gives 5, and id 2^32 + 5 gives 1 ^ 5 = 4.
    int idHash = (int)(id ^ id >>> 32);
    // Both field hashes come from helpers that assume non-null values. The multiplications below
    // overflow and wrap as int arithmetic does, without throwing.
    int contextHash = hashOfContext(this.transportContext);
    // fold each field into the running value, multiplying by 1000003 between them
    return ((idHash ^ 1000003) * 1000003 ^ contextHash) * 1000003 ^ hashOfEvent(this.event);
  }

  @Override
  public String toString() {
    // Each call uses a fresh builder. Every helper returns the builder it was given, so
    // reassigning builder keeps a single buffer.
    StringBuilder builder = new StringBuilder();
    // Produces text of the form "PersistedEvent{id=7, transportContext=..., event=...}". The
    // label, value and tail appends must stay in this order to keep that shape.
    builder = appendHead(builder, "PersistedEvent{id=");
    builder = appendId(builder, this.id);
    builder = appendTransportLabel(builder, ", transportContext=");
    builder = appendTransportContext(builder, this.transportContext);
    builder = appendEventLabel(builder, ", event=");
    builder = appendEvent(builder, this.event);
    builder = appendTail(builder, "}");
    return buildString(builder);
  }
}
