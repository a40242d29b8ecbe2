package app.vendor.android.ads.identifier;

/**
 * Callback receiving loaded resources.
 */
public interface ResourceCallback {
    void executor(Clock resource);

    void ToStringHelper(Clock resource);

    /**
     * Like the other two callbacks, this receives the Clock resource concerned.
     */
    void onFailure(Clock resource);
}
