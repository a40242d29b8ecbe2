/*
 * An immutable holder of the five event store settings, with a nested BuilderImpl that collects
 * them as boxed values and calls this constructor. The accessors return the final fields
 * unchanged. equals, hashCode and toString all cover the five settings in one fixed order, which
 * is also the constructor's order: maxStorageSizeInBytes, loadBatchSize,
 * criticalSectionEnterTimeoutMs, eventCleanUpAge, maxBlobByteSizePerRow.
 */
package app.async.tasks.buffer;

public final class EventStoreConfigValue extends EventStoreConfig {

  /**
   * The fields are public and final: only the constructor sets them, and callers can read them
   * directly or through the accessors.
   */
  public final long maxStorageSizeInBytes;
  public final int loadBatchSize;
  public final int criticalSectionEnterTimeoutMs;

  public final long eventCleanUpAge;
  public final int maxBlobByteSizePerRow;


  /**
   * loadBatchSize and criticalSectionEnterTimeoutMs are adjacent ints, so passing them swapped
   * still compiles and silently mixes up the two settings.
   */
  public EventStoreConfigValue(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }

  @Override
  public int maxBlobByteSizePerRow() {
    return maxBlobByteSizePerRow;
  }

  @Override
  public long maxStorageSizeInBytes() {
    return maxStorageSizeInBytes;
  }

  @Override
  public int loadBatchSize() {
    return loadBatchSize;
  }

  @Override
  public int criticalSectionEnterTimeoutMs() {
    return this.criticalSectionEnterTimeoutMs;
  }

  @Override
  public long eventCleanUpAge() {
    return eventCleanUpAge;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // A null argument fails the instanceof check, so equals returns false.
    if (!(o instanceof EventStoreConfig)) return false;

    // The cast cannot fail after the instanceof check above.
    EventStoreConfig that = (EventStoreConfig) o;

    // Compares through accessors so any EventStoreConfig can be equal; each field pairs with the
    // accessor of the same name.
    return this.maxStorageSizeInBytes == that.maxStorageSizeInBytes()
        && this.loadBatchSize == that.loadBatchSize()
        && this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs()
        && this.eventCleanUpAge == that.eventCleanUpAge()
        && this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow();
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starting from 1 and multiplying gives 1000003 before the first field is mixed in.
    h *= 1000003;
    // Folds a long into an int by XORing its high and low 32 bits. Fields are mixed in the order
    // equals checks them, with a multiply by 1000003 before each, so swapping two fields changes
    // the hash.
    h ^= (int) ((maxStorageSizeInBytes >>> 32) ^ maxStorageSizeInBytes);
    h *= 1000003;
    // An int needs no folding and is XORed in as is.
    h ^= loadBatchSize;
    h *= 1000003;
    h ^= criticalSectionEnterTimeoutMs;
    h *= 1000003;
    h ^= (int) ((eventCleanUpAge >>> 32) ^ eventCleanUpAge);
    h *= 1000003;
    h ^= maxBlobByteSizePerRow;
    return h;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Each label is the name of the field whose value follows it.
    sb.append("EventStoreConfig{");
    // A config with maxStorageSizeInBytes 10 and every other setting 1 prints
    // EventStoreConfig{maxStorageSizeInBytes=10, loadBatchSize=1, criticalSectionEnterTimeoutMs=1,
    // eventCleanUpAge=1, maxBlobByteSizePerRow=1}.
    sb.append("maxStorageSizeInBytes=").append(maxStorageSizeInBytes);
    sb.append(", loadBatchSize=").append(loadBatchSize);
    sb.append(", criticalSectionEnterTimeoutMs=").append(criticalSectionEnterTimeoutMs);
    sb.append(", eventCleanUpAge=").append(eventCleanUpAge);
    sb.append(", maxBlobByteSizePerRow=").append(maxBlobByteSizePerRow);
    sb.append("}");
    return sb.toString();
  }

  /**
   * A mutable builder. build does not reset it, so one instance can build several configs.
   */
  public static final class BuilderImpl extends EventStoreConfig.Builder {
    /**
     * The fields are boxed so that null means not yet set; a setter called twice keeps the last
     * value.
     */
    public Long maxStorageSizeInBytes;
    public Integer loadBatchSize;
    public Integer criticalSectionEnterTimeoutMs;
    public Integer maxBlobByteSizePerRow;
    public Long eventCleanUpAge;

    /**
     * The setters store values without checking them, so zero or negative values pass through to
     * build.
     */
    @Override
    public Builder maxStorageSizeInBytes(long maxStorageSizeInBytes) {
      this.maxStorageSizeInBytes = maxStorageSizeInBytes;
      return this;
    }

    @Override
    public Builder loadBatchSize(int loadBatchSize) {
      this.loadBatchSize = loadBatchSize;
      return this;
    }

    @Override
    public Builder criticalSectionEnterTimeoutMs(int criticalSectionEnterTimeoutMs) {
      this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
      return this;
    }

    @Override
    public Builder eventCleanUpAge(long eventCleanUpAge) {
      this.eventCleanUpAge = eventCleanUpAge;
      return this;
    }

    @Override
    public Builder maxBlobByteSizePerRow(int maxBlobByteSizePerRow) {
      // This Integer field becomes the built instance's maxBlobByteSizePerRow.
      this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
      return this;
    }

    @Override
    public EventStoreConfig build() {
      // Collects every unset property so one exception names them all, e.g. "Missing required
      // properties: loadBatchSize eventCleanUpAge".
      String missing = "";
      // The checks run in constructor order, so the message lists missing names in that order,
      // whatever order the setters were skipped in.
      if (this.maxStorageSizeInBytes == null) {
        missing += " maxStorageSizeInBytes";
      }
      if (this.loadBatchSize == null) {
        missing += " loadBatchSize";
      }
      if (this.criticalSectionEnterTimeoutMs == null) {
        missing += " criticalSectionEnterTimeoutMs";
      }
      if (this.eventCleanUpAge == null) {
        missing += " eventCleanUpAge";
      }
      if (this.maxBlobByteSizePerRow == null) {
        missing += " maxBlobByteSizePerRow";
      }
      // An empty string means every property was set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Argument order must match the constructor: the long eventCleanUpAge comes before the
      // Integer maxBlobByteSizePerRow. Unboxing cannot fail
      // because every field was null-checked above.
      return new EventStoreConfigValue(
          this.maxStorageSizeInBytes,
          this.loadBatchSize,
          this.criticalSectionEnterTimeoutMs,
          this.eventCleanUpAge,
          this.maxBlobByteSizePerRow);

    }
  }
}
