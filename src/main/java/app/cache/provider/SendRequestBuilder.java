/*
 * Implements SendRequest.Builder by hand. Each setter rejects null with a NullPointerException
 * that names the property, then stores the value. build() checks that all five properties were
 * given before it creates a SendRequestValue. A builder can be reused: setters overwrite earlier
 * values, and each build() creates a new value from the current fields.
 */
package app.cache.provider;

import app.cache.Codec;
import app.cache.Metadata;
import app.cache.Slot;
import app.core.cache.core.provider.SendRequestValue;

/** Holds the builder that the AutoValue processor would generate for SendRequest, by hand. */
public final class SendRequestBuilder {
    public static class BuilderImpl extends SendRequest.Builder {
        /**
         * All five fields start null, and no setter stores null, so a null field here always means
         * the property was never set.
         */
        private Slot<?> slot;
        private String name;
        private Codec<?, byte[]> codec;
        private Metadata metadata;
        private BaseServiceClient serviceClient;

        @Override
        public SendRequest.Builder slot(Slot<?> slot) {
            if (slot == null) {
                throw new NullPointerException("Null slot");
            }
            this.slot = slot;
            return this;
        }

        @Override
        public SendRequest.Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public SendRequest.Builder codec(Codec<?, byte[]> codec) {
            if (codec == null) {
                throw new NullPointerException("Null codec");
            }
            this.codec = codec;
            return this;
        }

        @Override
        public SendRequest.Builder metadata(Metadata metadata) {
            if (metadata == null) {
                throw new NullPointerException("Null metadata");
            }
            this.metadata = metadata;
            return this;
        }

        @Override
        public SendRequest.Builder serviceClient(BaseServiceClient serviceClient) {
            if (serviceClient == null) {
                throw new NullPointerException("Null serviceClient");
            }
            this.serviceClient = serviceClient;
            return this;
        }

        @Override
        public SendRequest build() {
            // Each unset property adds its name with a leading space. With only name and codec
            // set, the exception message reads Missing required properties: serviceClient slot
            // metadata.
            String missing = "";
            if (serviceClient == null) {
                missing += " serviceClient";
            }
            if (name == null) {
                missing += " name";
            }
            if (slot == null) {
                missing += " slot";
            }
            if (codec == null) {
                missing += " codec";
            }
            if (metadata == null) {
                missing += " metadata";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments go in the order serviceClient, name, slot, codec, metadata, which is
            // not the order in which the setters are declared.
            return new SendRequestValue(serviceClient, name, slot, codec, metadata);
        }
    }
}
