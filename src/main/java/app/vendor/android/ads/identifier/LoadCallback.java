package app.vendor.android.ads.identifier;

/** Told how a load from the container server goes. */
public interface LoadCallback {
    /** The load failed; errorCode is one of FailureCodes. */
    void onError(int errorCode);

    /** The load brought the resource. */
    void onLoaded(Object resource);

    /** The load starts. */
    void onStart();
}
