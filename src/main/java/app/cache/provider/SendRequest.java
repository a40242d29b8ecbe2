/*
 * Describes one send to a backend: the slot whose metadata becomes the payload, the codec that
 * turns it into bytes, the target service client, an event name and a Metadata value. Instances
 * come from newBuilder(). set() fills slot, metadata and codec in one call and keeps slot and
 * codec on one type, while name and serviceClient are set separately. A runtime reads getBytes()
 * to get the encoded payload.
 */
package app.cache.provider;

import app.cache.Codec;
import app.cache.Metadata;
import app.cache.Slot;
import com.google.auto.value.AutoValue;

/**
 * Immutable value class; the AutoValue processor supplies the concrete fields, equals and
 * hashCode, and the builder below is its only way to build one.
 */
@AutoValue
public abstract class SendRequest {

  public abstract Slot<?> slot();
  /**
   * Reads the metadata held by the slot, not this object's metadata() property, so the two can
   * differ.
   */
  public static Object metadataFromSlot(Slot<?> slot) {
    return slot.metadata();
  }

  /**
   * Static forms of the accessors: each calls the instance method on its argument, so a null
   * argument throws NullPointerException.
   */
  public static Slot<?> slot(SendRequest gm) {
    return gm.slot();
  }

  public abstract Codec<?, byte[]> codec();
  public static Codec<?, byte[]> codec(SendRequest gm) {
    return gm.codec();
  }

  public abstract BaseServiceClient serviceClient();

  public abstract String name();

  public abstract Metadata metadata();

  /**
   * Each call returns a new, empty BuilderImpl, so two builders never share state.
   */
  public static Builder newBuilder() {return new SendRequestBuilder.BuilderImpl();}

  // Encodes the slot's payload with this request's codec.
  public byte[] getBytes() {
    // The value encoded is the slot's metadata, not metadata(). The cast relies on the codec's
    // output type being byte[].
    return (byte[]) applyCodec(codec(this), metadataFromSlot(slot(this)));
  }
  /**
   * Raw Codec, so any object is passed to encode without a compile-time type check.
   */
  public static Object applyCodec(Codec codec, Object metadata) {
    return codec.encode(metadata);
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder slot(Slot<?> value);
    public static Builder slot(Builder xa, Slot<?> seems) {return xa.slot(seems);}

    public abstract Builder name(String value);

    public abstract Builder codec(Codec<?, byte[]> value);
    public static Builder codec(Builder xa, Codec<?, byte[]> suppose) {
      return xa.codec(suppose);
    }

    public abstract Builder metadata(Metadata value);
    public static Builder metadata(Builder xa, Metadata marked) {return xa.metadata(marked);}

    public abstract Builder serviceClient(BaseServiceClient value);

    /**
     * Every property except any marked nullable must be set first, or AutoValue's generated
     * build() throws IllegalStateException.
     */
    public abstract SendRequest build();

    /**
     * Binding slot and codec to the same T makes the compiler reject a codec for a different slot
     * type. The name and service client are not set here and must still be supplied before
     * build().
     */
    public <T> Builder set(Slot<T> slot, Metadata metadata, Codec<T, byte[]> codec) {
      // Each setter returns the same builder, so the results are ignored and this is returned at
      // the end.
      slot(this, slot);
      // If an argument is null, the BuilderImpl setter throws; any property already set on this
      // builder stays set.
      metadata(this, metadata);
      codec(this, codec);
      return this;
    }
  }
}
