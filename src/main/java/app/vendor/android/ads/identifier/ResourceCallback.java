package app.vendor.android.ads.identifier;

/**
 * Callback receiving loaded resources.
 */
public interface ResourceCallback {
    void executor(LoadedResource resource);

    void ToStringHelper(LoadedResource resource);

    /**
     * Like the other two callbacks, this receives the LoadedResource concerned.
     */
    void onFailure(LoadedResource resource);
}
