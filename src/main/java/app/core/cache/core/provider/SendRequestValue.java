/*
 * Immutable send request holding client, transport name, event slot, codec and metadata. equals,
 * hashCode and toString are all based on those five parts. RequestBuilder's chain methods each
 * call the matching BuilderImpl setter and return the same builder, and buildValue casts the
 * inherited build() result to SendRequestValue. equals compares against any SendRequest through
 * its accessors, so a SendRequest of another class with equal parts counts as equal.
 */
package app.core.cache.core.provider;

import app.cache.Codec;
import app.cache.Metadata;
import app.cache.Slot;
import app.cache.provider.BaseServiceClient;
import app.cache.provider.SendRequestBuilder;
import app.cache.provider.SendRequest;

/**
 * The send request (SendRequest) as the value class that its builder makes: what the AutoValue
 * processor would generate, by hand. RequestBuilder is that builder under this package's names.
 */
public final class SendRequestValue extends SendRequest {
    /**
     * All five parts are set once by the constructor and never reassigned.
     */
    private final BaseServiceClient serviceClient;
    private final String name;
    private final Slot<?> slot;
    private final Codec<?, byte[]> codec;
    private final Metadata metadata;

    public SendRequestValue(BaseServiceClient serviceClient, String name, Slot<?> slot, Codec<?, byte[]> codec,
            Metadata metadata) {
        this.serviceClient = serviceClient;
        this.name = name;
        this.slot = slot;
        this.codec = codec;
        this.metadata = metadata;
    }

    /**
     * Each call returns a new builder, so requests never share builder state.
     */
    public static RequestBuilder builder() {
        return new RequestBuilder();
    }

    @Override
    public Slot<?> slot() {
        return slot;
    }

    @Override
    public Codec<?, byte[]> codec() {
        return codec;
    }

    @Override
    public BaseServiceClient serviceClient() {
        return serviceClient;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public Metadata metadata() {
        return metadata;
    }

    @Override
    public String toString() {
        // The labels transportContext, transportName, event, transformer and encoding name the
        // five fields in this order.
        return "SendRequest{transportContext=" + serviceClient + ", transportName=" + name + ", event=" + slot
                + ", transformer=" + codec + ", encoding=" + metadata + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SendRequest)) {
            return false;
        }
        SendRequest that = (SendRequest) o;
        // Fields are compared in the same order as hashCode uses, and && stops at the first
        // mismatch.
        return serviceClient.equals(that.serviceClient()) && name.equals(that.name()) && slot.equals(that.slot())
                && codec.equals(that.codec()) && metadata.equals(that.metadata());
    }

    @Override
    public int hashCode() {
        // The multiply after each XOR makes the result depend on field order. With hashes a and b
        // for client and name, the first steps give ((1000003 ^ a) * 1000003) ^ b, and int
        // overflow wraps without error.
        int h = 1000003;
        h ^= serviceClient.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= slot.hashCode();
        h *= 1000003;
        h ^= codec.hashCode();
        h *= 1000003;
        h ^= metadata.hashCode();
        return h;
    }

    /** The request's builder: bindClient, describe, lookup, withCodec and withMetadata set its parts. */
    public static final class RequestBuilder extends SendRequestBuilder.BuilderImpl {
        /**
         * Each setter hands its value to the inherited BuilderImpl setter and returns this, which
         * lets EventTransport nest the calls.
         */
        public RequestBuilder bindClient(BaseServiceClient serviceClient) {
            serviceClient(serviceClient);
            return this;
        }

        public RequestBuilder describe(Slot<?> slot) {
            slot(slot);
            return this;
        }

        public RequestBuilder lookup(String name) {
            name(name);
            return this;
        }

        public RequestBuilder withCodec(Codec<?, byte[]> codec) {
            codec(codec);
            return this;
        }

        public RequestBuilder withMetadata(Metadata metadata) {
            metadata(metadata);
            return this;
        }

        public SendRequestValue buildValue() {
            // The cast throws ClassCastException if the inherited build() returns a SendRequest of
            // another class.
            return (SendRequestValue) build();
        }
    }
}
