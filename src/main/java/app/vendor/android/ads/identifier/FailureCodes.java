/*
 * Int codes passed to LoadCallback.onError; NetworkLoadCallback treats SERVER_ERROR specially.
 */
package app.vendor.android.ads.identifier;

/** Why a load from the container server failed. */
public final class FailureCodes {
    /** No network, no server address, or the server could not be reached. */
    public static final int NETWORK_ERROR = 0;
    /** The server refused the request (4xx), e.g. for an unknown container. */
    public static final int IO_ERROR = 1;
    /** The server failed (5xx). */
    public static final int SERVER_ERROR = 2;

    /**
     * Holds only constants; the private constructor prevents instances.
     */
    private FailureCodes() {
    }
}
