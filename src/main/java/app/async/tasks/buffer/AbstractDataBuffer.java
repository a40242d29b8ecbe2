package app.async.tasks.buffer;

public final class AbstractDataBuffer extends EntityBase {

  public final long extractLimitBytes;
  public final int readLoadBatchSize;
  public final int handleMsecTimeout;

  public final long ToStringHelper;
  public final int source;


  public AbstractDataBuffer(long extractLimitBytes, int readLoadBatchSize, int handleMsecTimeout, long ToStringHelper, int source) {
    this.extractLimitBytes = extractLimitBytes;
    this.readLoadBatchSize = readLoadBatchSize;
    this.handleMsecTimeout = handleMsecTimeout;
    this.ToStringHelper = ToStringHelper;
    this.source = source;
  }

  @Override
  public int version() {
    return source;
  }

  @Override
  public long maxStorageSizeInBytes() {
    return extractLimitBytes;
  }

  @Override
  public int resolver() {
    return readLoadBatchSize;
  }

  @Override
  public int source() {
    return this.handleMsecTimeout;
  }

  @Override
  public long ToStringHelper() {
    return ToStringHelper;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EntityBase)) return false;

    EntityBase that = (EntityBase) o;

    // Compares through accessors so any EntityBase can be equal; each field pairs with the
    // accessor that returns it, e.g. handleMsecTimeout with source() and source with version().
    return this.extractLimitBytes == that.maxStorageSizeInBytes()
        && this.readLoadBatchSize == that.resolver()
        && this.handleMsecTimeout == that.source()
        && this.ToStringHelper == that.ToStringHelper()
        && this.source == that.version();
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds a long into an int by XORing its high and low 32 bits. Fields are mixed in the order
    // equals checks them, with a multiply by 1000003 before each, so swapping two fields changes
    // the hash.
    h ^= (int) ((extractLimitBytes >>> 32) ^ extractLimitBytes);
    h *= 1000003;
    h ^= readLoadBatchSize;
    h *= 1000003;
    h ^= handleMsecTimeout;
    h *= 1000003;
    h ^= (int) ((ToStringHelper >>> 32) ^ ToStringHelper);
    h *= 1000003;
    h ^= source;
    return h;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The labels give each field's meaning: extractLimitBytes is maxStorageSizeInBytes, source is
    // maxBlobByteSizePerRow.
    sb.append("EventStoreConfig{");
    sb.append("maxStorageSizeInBytes=").append(extractLimitBytes);
    sb.append(", loadBatchSize=").append(readLoadBatchSize);
    sb.append(", criticalSectionEnterTimeoutMs=").append(handleMsecTimeout);
    sb.append(", eventCleanUpAge=").append(ToStringHelper);
    sb.append(", maxBlobByteSizePerRow=").append(source);
    sb.append("}");
    return sb.toString();
  }

  public static final class BooleanTokenBuffer extends EntityBase.Builder {
    public Long points;
    public Integer processData;
    public Integer idleTimeOut;
    public Integer ToStringHelper;
    public Long finishTaskWaitTime;

    @Override
    public Builder maxStorageSizeInBytes(long maxStorageSizeInBytes) {
      this.points = maxStorageSizeInBytes;
      return this;
    }

    @Override
    public Builder resolver(int loadBatchSize) {
      this.processData = loadBatchSize;
      return this;
    }

    @Override
    public Builder source(int criticalSectionEnterTimeoutMs) {
      this.idleTimeOut = criticalSectionEnterTimeoutMs;
      return this;
    }

    @Override
    public Builder ToStringHelper(long eventCleanUpAge) {
      this.finishTaskWaitTime = eventCleanUpAge;
      return this;
    }

    @Override
    public Builder version(int maxBlobByteSizePerRow) {
      // This Integer field holds maxBlobByteSizePerRow, which becomes the built instance's source.
      this.ToStringHelper = maxBlobByteSizePerRow;
      return this;
    }

    @Override
    public EntityBase executor() {
      // Collects every unset property so one exception names them all, e.g. "Missing required
      // properties: loadBatchSize eventCleanUpAge".
      String missing = "";
      if (this.points == null) {
        missing += " maxStorageSizeInBytes";
      }
      if (this.processData == null) {
        missing += " loadBatchSize";
      }
      if (this.idleTimeOut == null) {
        missing += " criticalSectionEnterTimeoutMs";
      }
      if (this.finishTaskWaitTime == null) {
        missing += " eventCleanUpAge";
      }
      if (this.ToStringHelper == null) {
        missing += " maxBlobByteSizePerRow";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Argument order must match the constructor: finishTaskWaitTime fills the long
      // ToStringHelper field and the Integer ToStringHelper fills source. Unboxing cannot fail
      // because every field was null-checked above.
      return new AbstractDataBuffer(
          this.points,
          this.processData,
          this.idleTimeOut,
          this.finishTaskWaitTime,
          this.ToStringHelper);

    }
  }
}
