/*
 * Holds an event's six properties as final fields and builds them through a mutable Builder that
 * checks the required properties only when build() is called. EventInternal.newBuilder and
 * toBuilder create the Builder, and its setters fill nullable fields. build reports every unset
 * required property at once, then hands the values to the private constructor. Equality and
 * hashing cover all six properties and accept any EventInternal. The string map is stored by
 * reference, so a built value and the builder that made it share one map.
 */
package app.cache.provider;

import java.util.Map;

/** The value class and builder that the AutoValue processor would generate for EventInternal, by hand. */
final class AutoValue_EventInternal extends Event {
    /**
     * The only field that may be null; build() lets it stay unset.
     */
    private final Integer retryCount;
    private final long revision;
    private final long expiry;
    private final String key;
    private final Map<String, String> strings;
    private final EncodedPayload payload;

    /**
     * Reached only from Builder.build, which ensures key, strings and payload are non-null.
     */
    private AutoValue_EventInternal(Integer retryCount, long revision, long expiry, String key,
            Map<String, String> strings, EncodedPayload payload) {
        this.retryCount = retryCount;
        this.revision = revision;
        this.expiry = expiry;
        this.key = key;
        this.strings = strings;
        this.payload = payload;
    }

    @Override
    public Integer getRetryCount() {
        return retryCount;
    }

    @Override
    public long getRevision() {
        return revision;
    }

    @Override
    public long getExpiry() {
        return expiry;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Map<String, String> getStrings() {
        return strings;
    }

    @Override
    public EncodedPayload getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "Config{retryCount=" + retryCount + ", revision=" + revision + ", expiry=" + expiry
                + ", key=" + key + ", strings=" + strings + ", payload=" + payload + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any EventInternal, so this value equals another implementation that has the same
        // properties.
        if (!(o instanceof EventInternal)) {
            return false;
        }
        EventInternal that = (EventInternal) o;
        // retryCount needs a null-aware comparison, while key, strings and payload call equals
        // directly because build() never lets them be null.
        return (retryCount == null ? that.getRetryCount() == null : retryCount.equals(that.getRetryCount()))
                && revision == that.getRevision()
                && expiry == that.getExpiry()
                && key.equals(that.getKey())
                && strings.equals(that.getStrings())
                && payload.equals(that.getPayload());
    }

    @Override
    public int hashCode() {
        // Each step xors one property's hash into h and multiplies by 1000003, so the order of
        // properties affects the result.
        int h = 1000003;
        h ^= retryCount == null ? 0 : retryCount.hashCode();
        h *= 1000003;
        // Folds the 64-bit value into 32 bits by xoring its halves; revision 1L gives 1, and so
        // does revision 1L << 32.
        h ^= (int) ((revision >>> 32) ^ revision);
        h *= 1000003;
        h ^= (int) ((expiry >>> 32) ^ expiry);
        h *= 1000003;
        h ^= key.hashCode();
        h *= 1000003;
        h ^= strings.hashCode();
        h *= 1000003;
        h ^= payload.hashCode();
        return h;
    }

    static final class Builder extends EventInternal.Builder {
        private Integer retryCount;
        /**
         * Boxed so build() can tell an unset revision or expiry from one set to 0.
         */
        private Long revision;
        private Long expiry;
        private String key;
        private Map<String, String> strings;
        private EncodedPayload payload;

        @Override
        public EventInternal.Builder setRetryCount(Integer retryCount) {
            // Null is accepted here, unlike key, strings and payload.
            this.retryCount = retryCount;
            return this;
        }

        @Override
        public EventInternal.Builder setRevision(long revision) {
            this.revision = revision;
            return this;
        }

        @Override
        public EventInternal.Builder setPayload(EncodedPayload payload) {
            if (payload == null) {
                throw new NullPointerException("Null payload");
            }
            this.payload = payload;
            return this;
        }

        @Override
        public EventInternal.Builder setExpiry(long expiry) {
            this.expiry = expiry;
            return this;
        }

        @Override
        public EventInternal.Builder setStrings(Map<String, String> strings) {
            if (strings == null) {
                throw new NullPointerException("Null strings");
            }
            this.strings = strings;
            return this;
        }

        @Override
        public Map<String, String> getStrings() {
            // Guards the put helpers of EventInternal.Builder, which write into this map.
            if (strings == null) {
                throw new IllegalStateException("Property \"strings\" has not been set");
            }
            return strings;
        }

        @Override
        public EventInternal.Builder setKey(String key) {
            if (key == null) {
                throw new NullPointerException("Null key");
            }
            this.key = key;
            return this;
        }

        @Override
        public EventInternal build() {
            // Collects every unset property before failing; with only key and payload set, the
            // message is "Missing required properties: revision expiry strings".
            String missing = "";
            if (revision == null) {
                missing += " revision";
            }
            if (expiry == null) {
                missing += " expiry";
            }
            if (key == null) {
                missing += " key";
            }
            if (strings == null) {
                missing += " strings";
            }
            if (payload == null) {
                missing += " payload";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The checks above ensure revision and expiry are non-null when they unbox to long.
            return new AutoValue_EventInternal(retryCount, revision, expiry, key, strings, payload);
        }
    }
}
