/*
 * Defines an immutable event value made of a retry count, revision, expiry, key, payload and a map
 * of string settings, with typed put and get helpers over that one map. AutoValue_EventInternal
 * supplies the concrete class and Builder. newBuilder seeds the map, the put methods write ints
 * and longs into it as decimal text, and getInt, getLong and getStringOrDefault parse them back.
 * toBuilder copies every property into a new builder that has its own map. Each private helper
 * below comes down to a single getter or setter call.
 */
package app.cache.provider;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Immutable value whose free-form settings live in a string map; every property except the retry
 * count must be set before build().
 */
@AutoValue
public abstract class EventInternal {
    /**
     * The only property that may stay unset or null; build() does not require it, and equals and
     * hashCode treat null as a value.
     */
    @Nullable
    public abstract Integer getRetryCount();
    public abstract long getRevision();
    public abstract long getExpiry();
    public abstract String getKey();
    public abstract Map<String, String> getStrings();

    /**
     * Seeds an empty mutable map so the put methods have somewhere to write before any setStrings
     * call.
     */
    public static Builder newBuilder() {
        // Revision, expiry, key and payload still have to be set before build(), which lists any
        // that are missing.
        return new AutoValue_EventInternal.Builder()
                .setStrings(new HashMap<>());
    }

    /** Copies every property into a new builder that owns its own copy of the string map. */
    public Builder toBuilder() {
        // The map is copied so puts on the new builder never show up in this instance; the order
        // of the nested setters does not matter.
        return buildWithStrings(withExpiry(withUpdatedAt(withPayload(withRetryCount(withKey(new AutoValue_EventInternal.Builder(),
                readKey(this)), readRetryCount(this)), readPayloadOf(this)), readRevision(this)),
                readExpiry(this)), new HashMap<>(selectSharedMap(this)));
    }

    /**
     * Setters return the builder so that calls chain; getStrings is how the put helpers reach the
     * current map.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setRetryCount(Integer v);
        public abstract Builder setRevision(long epoch);
        public abstract Builder setPayload(EncodedPayload payload);
        public abstract Builder setExpiry(long epoch);
        public abstract Builder setStrings(Map<String,String> map);
        public abstract Map<String,String> getStrings();
        public abstract Builder setKey(String key);
        /**
         * Throws IllegalStateException naming every unset required property.
         */
        public abstract EventInternal build();

        /**
         * Writes straight into the builder's current map, so a later setStrings call discards
         * these entries.
         */
        public final Builder putString(String key,String value){
            // Without an earlier setStrings, the builder's getStrings throws
            // IllegalStateException, so the put methods need a builder from newBuilder or
            // toBuilder.
            entriesOf(this).put(key, value);
            return this;
        }
        public final Builder putInt(String key, int v){
            // Stored as decimal text, e.g. putInt("n", -5) stores "-5".
            valuesOf(this).put(key, intToString(v));
            return this;
        }
        /**
         * Stored as decimal text; putLong("t", 3000000000L) stores "3000000000", which getLong
         * reads back.
         */
        public final Builder putLong(String key, long v){
            stringsOf(this).put(key, longToString(v));
            return this;
        }
    }


    /** Read-only view of the string entries. */
    public final Map<String, String> getStringsView(){
        // A view, not a copy: it follows the underlying map and only blocks writes through itself.
        return readOnlyMap(selectStrings(this));
    }

    public final String getStringOrDefault(String key,String def){
        Map<String,String> strings = selectFallback(this);
        // Only a null from the map selects def, so a key mapped to "" returns "" rather than def.
        String v = readRawValue(strings, key);
        // A key explicitly mapped to null also yields the default.
        return v != null ? v : def;
    }

    public final String getStringOrEmpty(String key){
        // With "" as the default, a missing key and a key mapped to "" look the same here.
        return getStringOrDefault(key,"");
    }

    /**
     * A missing or null entry reads as 0; text that is not a valid int, including a long written
     * by putLong that exceeds int range, throws NumberFormatException.
     */
    public final int getInt(String key){
        Map<String,String> strings = selectLookup(this);
        String v = readValue(strings, key);
        // Integer.valueOf accepts a leading sign but no spaces, so "+7" gives 7 and " 7" throws
        // NumberFormatException.
        return v != null ? toInt(parseInt(v)) : 0;
    }

    /**
     * A missing or null entry reads as 0L; text that is not a valid long throws
     * NumberFormatException.
     */
    public final long getLong(String key){
        Map<String,String> strings = selectOverrideMap(this);
        String v = readEntry(strings, key);
        // Long.valueOf takes no trailing L, so "5" gives 5L but "5L" throws NumberFormatException.
        return v != null ? toLong(parseLong(v)) : 0L;
    }

    /**
     * Never null in a built value, because the builder rejects a null payload.
     */
    public abstract EncodedPayload getPayload();

    @Deprecated
    public byte[] getPayloadBytes(){
        // Encodes anew on every call and returns a fresh array from the payload.
        return encodePayload(getPayloadOf(this));
    }

    private static String intToString(int value) {
        return String.valueOf(value);
    }

    private static String longToString(long value) {
        return String.valueOf(value);
    }

    private static Map<String, String> selectStrings(EventInternal config) {
        return config.getStrings();
    }

    private static Map<String, String> selectLookup(EventInternal config) {
        return config.getStrings();
    }

    private static Map<String, String> selectOverrideMap(EventInternal config) {
        return config.getStrings();
    }

    private static Map<String, String> selectFallback(EventInternal config) {
        return config.getStrings();
    }

    private static Map<String, String> selectSharedMap(EventInternal config) {
        return config.getStrings();
    }

    private static Map<String, String> readOnlyMap(Map<String, String> strings) {
        return Collections.unmodifiableMap(strings);
    }

    private static EncodedPayload getPayloadOf(EventInternal config) {
        return config.getPayload();
    }

    private static byte[] encodePayload(EncodedPayload payload) {
        return payload.toByteArray();
    }

    private static Map<String, String> stringsOf(Builder builder) {
        return builder.getStrings();
    }

    private static String readEntry(Map<String, String> strings, String key) {
        return strings.get(key);
    }

    private static Map<String, String> valuesOf(Builder builder) {
        return builder.getStrings();
    }

    private static Integer parseInt(String value) {
        return Integer.valueOf(value);
    }

    private static Long parseLong(String value) {
        return Long.valueOf(value);
    }

    private static String readValue(Map<String, String> strings, String key) {
        return strings.get(key);
    }

    private static String readRawValue(Map<String, String> strings, String key) {
        return strings.get(key);
    }

    private static Map<String, String> entriesOf(Builder builder) {
        return builder.getStrings();
    }

    /**
     * Unboxes the result; the parse helpers never return null, so this does not throw
     * NullPointerException.
     */
    static int toInt(Integer v) {
        return v;
    }

    static long toLong(Long v) {
        return v;
    }

    private static Integer readRetryCount(EventInternal config) {
        return config.getRetryCount();
    }

    private static long readRevision(EventInternal config) {
        return config.getRevision();
    }

    private static long readExpiry(EventInternal config) {
        return config.getExpiry();
    }

    private static String readKey(EventInternal config) {
        return config.getKey();
    }

    private static EncodedPayload readPayloadOf(EventInternal config) {
        return config.getPayload();
    }

    private static Builder withRetryCount(Builder builder, Integer retryCount) {
        return builder.setRetryCount(retryCount);
    }

    /**
     * Sets the revision; toBuilder passes the value from readRevision here.
     */
    private static Builder withUpdatedAt(Builder builder, long updatedAt) {
        return builder.setRevision(updatedAt);
    }

    private static Builder withPayload(Builder builder, EncodedPayload payload) {
        return builder.setPayload(payload);
    }

    private static Builder withExpiry(Builder builder, long expiry) {
        return builder.setExpiry(expiry);
    }

    /**
     * The given map replaces the map the builder held, dropping any entries already put into it.
     */
    private static Builder buildWithStrings(Builder builder, Map<String, String> strings) {
        return builder.setStrings(strings);
    }

    private static Builder withKey(Builder builder, String key) {
        return builder.setKey(key);
    }

}
