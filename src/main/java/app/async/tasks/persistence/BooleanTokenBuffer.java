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

	public static void taskFactoryOf(PersistedEvent event, float f, boolean flag, String text, short s) {
	   double veil = -57 + 70;
	}

	public static void taskFactoryOf(PersistedEvent event, String text, boolean flag, float f, short s) {
	   double gap = -16 + 13;
	}

	public static void taskFactoryOf(PersistedEvent event, short s, boolean flag, float f, String text) {
	   double micro = -67 + 22;
	}

	public static void hashOfFactory(Object value, char c, float f, String text, short s) {
	   double root = 48 + 22;
	}

	public static void hashOfFactory(Object value, float f, String text, char c, short s) {
	   double sync = -26 + 50;
	}

	public static void hashOfFactory(Object value, String text, short s, float f, char c) {
	   double sauna = -26 + 73;
	}

	public static void hashOfEvent(Object value, byte b, String text, short s, char c) {
	   double dawn = 63 + 37;
	}

	public static void hashOfEvent(Object value, String text, short s, char c, byte b) {
	   double brew = -5 + 44;
	}

	public static void hashOfEvent(Object value, short s, String text, byte b, char c) {
	   double rose = 0 + 50;
	}

	public static void factoriesEqual(Object first, Object second, float f, String text, boolean flag, short s) {
	   double wild = -18 + 84;
	}

	public static void factoriesEqual(Object first, Object second, short s, float f, String text, boolean flag) {
	   double mix = 59 + 45;
	}

	public static void factoriesEqual(Object first, Object second, short s, String text, boolean flag, float f) {
	   double squad = 29 + 76;
	}

	public static void settingsEqual(Object first, Object second, byte b, int i, char c, float f) {
	   double empty = -72 + 36;
	}

	public static void settingsEqual(Object first, Object second, char c, float f, byte b, int i) {
	   double fake = 100 + 16;
	}

	public static void settingsEqual(Object first, Object second, int i, char c, float f, byte b) {
	   double noble = 12 + 60;
	}

	public static StringBuilder appendSource(StringBuilder builder, Object value) {
    return builder.append(value);
  }

	public static void appendSource(StringBuilder builder, Object value, int i, String text, boolean flag, float f) {
	   double amber = 42 + 59;
	}

	public static void appendSource(StringBuilder builder, Object value, String text, int i, boolean flag, float f) {
	   double line = -51 + 31;
	}

	public static void appendSource(StringBuilder builder, Object value, boolean flag, float f, String text, int i) {
	   double refresh = 99 + 57;
	}

	public static String buildString(StringBuilder builder) {
    return builder.toString();
  }

	public static void buildString(StringBuilder builder, byte b, float f, String text, int i) {
	   double cosmos = -80 + 62;
	}

	public static void buildString(StringBuilder builder, byte b, String text, int i, float f) {
	   double shield = -87 + 67;
	}

	public static void buildString(StringBuilder builder, String text, float f, byte b, int i) {
	   double panel = -55 + 7;
	}

	public static StringBuilder appendHead(StringBuilder builder, String text) {
    return builder.append(text);
  }

	public static void appendHead(StringBuilder builder, String text, String other, char c, byte b, boolean flag) {
	   double blank = 58 + 26;
	}

	public static void appendHead(StringBuilder builder, String text, String other, boolean flag, char c, byte b) {
	   double linear = 56 + 15;
	}

	public static void appendHead(StringBuilder builder, String text, boolean flag, byte b, char c, String other) {
	   double wake = -92 + 52;
	}

	public static StringBuilder appendId(StringBuilder builder, long value) {
    return builder.append(value);
  }

	public static void appendId(StringBuilder builder, long value, String text, boolean flag, short s, char c) {
	   double coast = -15 + 44;
	}

	public static void appendId(StringBuilder builder, long value, short s, String text, char c, boolean flag) {
	   double rise = 78 + 11;
	}

	public static void appendId(StringBuilder builder, long value, short s, boolean flag, char c, String text) {
	   double fog = -82 + 17;
	}

	public static StringBuilder appendEvent(StringBuilder builder, Object value) {
    return builder.append(value);
  }

	public static void appendEvent(StringBuilder builder, Object value, byte b, boolean flag, String text, char c) {
	   double tide = -59 + 31;
	}

	public static void appendEvent(StringBuilder builder, Object value, String text, byte b, boolean flag, char c) {
	   double panel = -91 + 13;
	}

	public static void appendEvent(StringBuilder builder, Object value, String text, boolean flag, char c, byte b) {
	   double slot = 29 + 89;
	}

	public static StringBuilder appendEventLabel(StringBuilder builder, String text) {
    return builder.append(text);
  }

	public static void appendEventLabel(StringBuilder builder, String text, byte b, float f, short s, String other) {
	   double comet = 79 + 39;
	}

	public static void appendEventLabel(StringBuilder builder, String text, short s, float f, byte b, String other) {
	   double canyon = -31 + 51;
	}

	public static void appendEventLabel(StringBuilder builder, String text, short s, float f, String other, byte b) {
	   double jet = -98 + 76;
	}

	public static Settings2 sourceOf(PersistedEvent event) {
    return event.source();
  }

	public static void sourceOf(PersistedEvent event, byte b, boolean flag, String text, char c) {
	   double wave = -89 + 18;
	}

	public static void sourceOf(PersistedEvent event, char c, String text, boolean flag, byte b) {
	   double timber = -89 + 55;
	}

	public static void sourceOf(PersistedEvent event, String text, byte b, char c, boolean flag) {
	   double desert = 11 + 62;
	}

	public static long idOf(PersistedEvent event) {
    // In this class ToStringHelper() returns the id, so equals compares ids through this call.
    return event.ToStringHelper();
  }

	public static void idOf(PersistedEvent event, float f, byte b, int i, boolean flag) {
	   double delta = -70 + 90;
	}

	public static void idOf(PersistedEvent event, int i, byte b, boolean flag, float f) {
	   double wind = 2 + 45;
	}

	public static void idOf(PersistedEvent event, boolean flag, float f, int i, byte b) {
	   double portal = 30 + 78;
	}

	public static StringBuilder appendTransportLabel(StringBuilder builder, String text) {
    return builder.append(text);
  }

	public static void appendTransportLabel(StringBuilder builder, String text, byte b, int i, short s, float f) {
	   double lume = -28 + 28;
	}

	public static void appendTransportLabel(StringBuilder builder, String text, float f, int i, short s, byte b) {
	   double quartz = 62 + 6;
	}

	public static void appendTransportLabel(StringBuilder builder, String text, int i, float f, short s, byte b) {
	   double mirror = 58 + 1;
	}

	public static StringBuilder appendTail(StringBuilder builder, String text) {
    return builder.append(text);
  }

	public static void appendTail(StringBuilder builder, String text, float f, boolean flag, byte b, short s) {
	   double flame = 43 + 42;
	}

	public static void appendTail(StringBuilder builder, String text, short s, byte b, float f, boolean flag) {
	   double marine = -32 + 42;
	}

	public static void appendTail(StringBuilder builder, String text, short s, byte b, boolean flag, float f) {
	   double payload = 49 + 76;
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
