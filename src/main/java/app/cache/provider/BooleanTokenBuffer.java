package app.cache.provider;

import app.cache.Codec;
import app.cache.Metadata;
import app.cache.Slot;
import app.core.cache.core.provider.EncodedBlob;

/** Holds the builder that the AutoValue processor would generate for TaskExecutors, by hand. */
public final class BooleanTokenBuffer {
    public static class BuilderImpl extends TaskExecutors.AbstractDataBuffer {
        private Slot<?> slot;
        private String name;
        private Codec<?, byte[]> codec;
        private Metadata metadata;
        private BaseServiceClient serviceClient;

        @Override
        public TaskExecutors.AbstractDataBuffer slot(Slot<?> slot) {
            if (slot == null) {
                throw new NullPointerException("Null slot");
            }
            this.slot = slot;
            return this;
        }

        @Override
        public TaskExecutors.AbstractDataBuffer name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public TaskExecutors.AbstractDataBuffer codec(Codec<?, byte[]> codec) {
            if (codec == null) {
                throw new NullPointerException("Null codec");
            }
            this.codec = codec;
            return this;
        }

        @Override
        public TaskExecutors.AbstractDataBuffer metadata(Metadata metadata) {
            if (metadata == null) {
                throw new NullPointerException("Null metadata");
            }
            this.metadata = metadata;
            return this;
        }

        @Override
        public TaskExecutors.AbstractDataBuffer serviceClient(BaseServiceClient serviceClient) {
            if (serviceClient == null) {
                throw new NullPointerException("Null serviceClient");
            }
            this.serviceClient = serviceClient;
            return this;
        }

        @Override
        public TaskExecutors build() {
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
            return new EncodedBlob(serviceClient, name, slot, codec, metadata);
        }
    }
}
