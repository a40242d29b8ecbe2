/*
 * Two public mutable fields with no checks; either may be null.
 */
package app.lib.sdk.ads.internal.resource;

/** A container resource as the server gives it: its version tag and its bytes (null: unchanged). */
public class ServerResource {
    public String tag;
    public byte[] bytes;
}
