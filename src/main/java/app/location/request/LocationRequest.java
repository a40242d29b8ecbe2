/*
 * Holds the settings for a location request as public fields with matching getters, and has a
 * nested Builder that produces instances. The Builder starts every field at one of the DEFAULT_
 * constants and lets callers override any of them through setters that chain. build() passes the
 * builder to the constructor, which copies each value through the Builder's static accessors. No
 * field is validated, and no field depends on another. The only order required is to set values
 * and then build; requests that are already built do not see later builder changes, except through
 * the shared providers array.
 */
package app.location.request;

public class LocationRequest {

    public static final boolean DEFAULT_PASSIVE_ENABLED = true;

    /**
     * A request built without setProviders keeps these entries in this order, because the builder
     * takes this exact array object rather than a copy.
     */
    public static final String[] DEFAULT_PROVIDERS = {
            "network",
            "gps"
    };

    public static final float DEFAULT_SMALLEST_DISPLACEMENT = 100f; // 100 meters

    public static final long DEFAULT_UPDATE_INTERVAL_MILLIS = 30000L; // 30 seconds

    public static final long DEFAULT_MAX_WAIT_MILLIS = 60000L; //60 seconds

    public static final boolean DEFAULT_WAIT_FOR_ACCURATE_FIX = true;

    public static final long DEFAULT_MIN_INTERVAL_MILLIS = 30000L; //30 seconds

    public static final int DEFAULT_NUM_UPDATES = 25;

    public static final long DEFAULT_MAX_AGE_MILLIS = 6000;

    public static final boolean DEFAULT_ALLOW_CACHED = true;

    public static final boolean DEFAULT_LOW_POWER = false;

    public static final boolean DEFAULT_SEND_WHEN_IDLE = true;

    public static final long DEFAULT_MIN_TIME_MILLIS = 500;

    /**
     * Written in hex and stored and returned unchanged; nothing in this class reads or interprets
     * the value.
     */
    public static final int DEFAULT_PRIORITY = 0x19;

    public static final long DEFAULT_EXPIRY_MILLIS = 300L;

    /**
     * Returns the constant array itself, not a copy, so the providers of any request built from
     * default builder settings is this same array object.
     */
    public static String[] getDefaultProviders() {
        return DEFAULT_PROVIDERS;
    }

    /**
     * Like every settings field except providers, this is public and not final, so a built request
     * can still be changed in place; the getters below simply read these fields.
     */
    public boolean passiveEnabled;

    public long expiryMillis;

    /**
     * final fixes only the reference the constructor assigns; the elements are those of whatever
     * array the builder held.
     */
    public final String[] providers;

    /**
     * Whether passive mode is enabled.
     * <p/>
     * Defaults to true.
     */
    public boolean isPassiveEnabled() {
        return passiveEnabled;
    }

    /**
     * Retrieves the providers that will be queried for location fixes.
     *
     * Defaults to {@link LocationRequest#DEFAULT_PROVIDERS}
     */
    public String[] getProviders() {
        // Returns the stored reference as is, which is null if the builder was given null, because
        // no code checks it.
        return providers;
    }

    /**
     * Retrieves the required accuracy.
     *
     * Defaults to {@link LocationRequest#DEFAULT_SMALLEST_DISPLACEMENT}
     */
    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public float smallestDisplacement;

    /**
     * Retrieves the desired interval for acquisition of location information.
     *
     * <p>Defaults to 30 seconds.</p>
     */
    public long getUpdateIntervalMillis() {
        return updateIntervalMillis;
    }

    public long updateIntervalMillis;

    /**
     * Retrieves the maximum time that an update will be delayed.
     *
     * <p>{@link LocationRequest#DEFAULT_MAX_WAIT_MILLIS}</p>
     */
    public long getMaxWaitMillis() {
        return maxWaitMillis;
    }

    public long maxWaitMillis;

    /**
     * Retrieves if the location framework should wait for an accurate fix.
     */
    public boolean isWaitForAccurateFix() {
        return waitForAccurateFix;
    }

    public boolean waitForAccurateFix;

    /**
     * Retrieves the minimum interval for active location acquisition.
     */
    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    public long minIntervalMillis;

    /**
     * Retrieves the number of updates.
     *
     * Default is {@link LocationRequest#DEFAULT_NUM_UPDATES}.
     */
    public int getNumUpdates() {
        return numUpdates;
    }

    public int numUpdates;

    /**
     * Retrieves the maximum age for a location.
     */
    public long getMaxAgeMillis() {
        return maxAgeMillis;
    }

    public long maxAgeMillis;

    /**
     * Retrieve caching behavior.
     *
     * The default behavior is to allow caching.
     */
    public boolean isAllowCached() {
        return allowCached;
    }

    public boolean allowCached;

    /**
     * Retrieves the priority of request.
     */
    public int getPriority() {
        return priority;
    }

    public int priority;

    /**
     * Returns the expiry time of the request.
     *
     * <p>The value is a duration in milliseconds.</p>
     */
    public long getExpiryMillis() {
        return expiryMillis;
    }

    /**
     * Return true to send location updates when idle.
     *
     * Default is true.
     */
    public boolean isSendUpdatesWhenIdle() {
        return sendUpdatesWhenIdle;
    }

    public boolean sendUpdatesWhenIdle;

    /**
     * Retrieves whether the request is low power.
     */
    public boolean isLowPower() {
        return lowPower;
    }

    public boolean lowPower;

    /**
     * Returns the minimum time between updates.
     */
    public long getMinTimeBetweenUpdates() {
        return minTimeBetweenUpdates;
    }

    public long minTimeBetweenUpdates;

    /**
     * A mutable holder in which each setter overwrites one field and returns this. build()
     * snapshots the current values into a new request, so one builder can be reused, with each
     * build() call giving a separate request.
     */
    public static class Builder {

        public boolean passiveEnabled;

        public String[] providers;

        public float smallestDisplacement;

        public long updateIntervalMillis;

        public long maxWaitMillis;

        public boolean waitForAccurateFix;

        public long minIntervalMillis;

        public int numUpdates;

        public long maxAgeMillis;

        public boolean allowCached;

        public boolean lowPower;

        public boolean sendUpdatesWhenIdle;

        public long minTimeBetweenUpdates;

        public int priority;

        public long expiryMillis;

        /**
         * Each field gets its default here, so a request built with no setter calls matches the
         * DEFAULT_ constants one for one; a newly added field needs a line here or it keeps Java's
         * zero, false or null.
         */
        public Builder() {
            passiveEnabled = DEFAULT_PASSIVE_ENABLED;

            providers = LocationRequest.getDefaultProviders();

            smallestDisplacement = DEFAULT_SMALLEST_DISPLACEMENT;

            updateIntervalMillis = DEFAULT_UPDATE_INTERVAL_MILLIS;

            maxWaitMillis = DEFAULT_MAX_WAIT_MILLIS;

            waitForAccurateFix = DEFAULT_WAIT_FOR_ACCURATE_FIX;

            minIntervalMillis = DEFAULT_MIN_INTERVAL_MILLIS;

            numUpdates = DEFAULT_NUM_UPDATES;

            maxAgeMillis = DEFAULT_MAX_AGE_MILLIS;

            allowCached = DEFAULT_ALLOW_CACHED;

            lowPower = DEFAULT_LOW_POWER;

            sendUpdatesWhenIdle = DEFAULT_SEND_WHEN_IDLE;

            minTimeBetweenUpdates = DEFAULT_MIN_TIME_MILLIS;

            priority = DEFAULT_PRIORITY;

            expiryMillis = DEFAULT_EXPIRY_MILLIS;
        }

        /**
         * These static accessors each read one field of the given builder, and the LocationRequest
         * constructor reads all of its values through them; passing a null builder throws
         * NullPointerException.
         */
        public static boolean isPassiveEnabled(Builder builder) {
            return builder.passiveEnabled;
        }

        public static String[] getProviders(Builder builder) {
            return builder.providers;
        }

        public static float getSmallestDisplacement(Builder builder) {
            return builder.smallestDisplacement;
        }

        public static long getUpdateIntervalMillis(Builder builder) {
            return builder.updateIntervalMillis;
        }

        public static long getMaxWaitMillis(Builder builder) {
            return builder.maxWaitMillis;
        }

        public static boolean isWaitForAccurateFix(Builder builder) {
            return builder.waitForAccurateFix;
        }

        public static long getMinIntervalMillis(Builder builder) {
            return builder.minIntervalMillis;
        }

        public static int getNumUpdates(Builder builder) {
            return builder.numUpdates;
        }

        public static long getMaxAgeMillis(Builder builder) {
            return builder.maxAgeMillis;
        }

        public static boolean isAllowCached(Builder builder) {
            return builder.allowCached;
        }

        public static boolean isLowPower(Builder builder) {
            return builder.lowPower;
        }

        public static boolean isSendUpdatesWhenIdle(Builder builder) {
            return builder.sendUpdatesWhenIdle;
        }

        public static long getMinTimeBetweenUpdates(Builder builder) {
            return builder.minTimeBetweenUpdates;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static long getExpiryMillis(Builder builder) {
            return builder.expiryMillis;
        }

        /**
         * Setters do no range checking, so zero, negative or extreme values are stored as given;
         * for example, setUpdateIntervalMillis(-1) later yields getUpdateIntervalMillis() == -1.
         */
        public Builder setUpdateIntervalMillis(long updateIntervalMillis) {
            this.updateIntervalMillis = updateIntervalMillis;
            return this;
        }

        public Builder setSmallestDisplacement(float smallestDisplacement) {
            this.smallestDisplacement = smallestDisplacement;
            return this;
        }

        public Builder setPassiveEnabled(boolean passiveEnabled) {
            this.passiveEnabled = passiveEnabled;
            return this;
        }

        /**
         * Stores the caller's array reference itself and accepts null or empty arrays; later
         * writes to that array show up in this builder and in every request built from it.
         */
        public Builder setProviders(String[] providers) {
            this.providers = providers;
            return this;
        }

        public Builder setMaxWaitMillis(long maxWaitMillis) {
            this.maxWaitMillis = maxWaitMillis;
            return this;
        }

        public Builder setMinIntervalMillis(long minIntervalMillis) {
            this.minIntervalMillis = minIntervalMillis;
            return this;
        }

        public Builder setMaxAgeMillis(long maxAgeMillis) {
            this.maxAgeMillis = maxAgeMillis;
            return this;
        }

        public Builder setNumUpdates(int numUpdates) {
            this.numUpdates = numUpdates;
            return this;
        }

        public Builder setWaitForAccurateFix(boolean waitForAccurateFix) {
            this.waitForAccurateFix = waitForAccurateFix;
            return this;
        }

        /**
         * As with every setter here, the last call wins: calling it twice keeps only the second
         * value.
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setLowPower(boolean lowPower) {
            this.lowPower = lowPower;
            return this;
        }

        public Builder setAllowCached(boolean allowCached) {
            this.allowCached = allowCached;
            return this;
        }

        public Builder setSendUpdatesWhenIdle(boolean sendUpdatesWhenIdle) {
            this.sendUpdatesWhenIdle = sendUpdatesWhenIdle;
            return this;
        }

        public Builder setMinTimeBetweenUpdates(long minTimeBetweenUpdates) {
            this.minTimeBetweenUpdates = minTimeBetweenUpdates;
            return this;
        }

        public Builder setExpiryMillis(long expiryMillis) {
            this.expiryMillis = expiryMillis;
            return this;
        }

        /**
         * Each call creates a new request from the builder's current state, so setters called
         * after build() leave earlier requests unchanged, apart from changes to a shared providers
         * array.
         */
        public LocationRequest build() {
            return new LocationRequest(this);
        }
    }

    /**
     * Copies the builder's fields one by one. A null builder makes the first accessor throw
     * NullPointerException before any field is set. The constructor is public, so callers can pass
     * a builder directly without calling build().
     */
    public LocationRequest(Builder builder) {
        passiveEnabled = Builder.isPassiveEnabled(builder);
        // Assigns the builder's array reference, so from this point the request and the builder
        // share a single array.
        providers = Builder.getProviders(builder);
        smallestDisplacement = Builder.getSmallestDisplacement(builder);
        updateIntervalMillis = Builder.getUpdateIntervalMillis(builder);
        maxWaitMillis = Builder.getMaxWaitMillis(builder);
        waitForAccurateFix = Builder.isWaitForAccurateFix(builder);
        minIntervalMillis = Builder.getMinIntervalMillis(builder);
        numUpdates = Builder.getNumUpdates(builder);
        maxAgeMillis = Builder.getMaxAgeMillis(builder);
        allowCached = Builder.isAllowCached(builder);
        lowPower = Builder.isLowPower(builder);
        sendUpdatesWhenIdle = Builder.isSendUpdatesWhenIdle(builder);
        minTimeBetweenUpdates = Builder.getMinTimeBetweenUpdates(builder);
        priority = Builder.getPriority(builder);
        expiryMillis = Builder.getExpiryMillis(builder);
    }
}
