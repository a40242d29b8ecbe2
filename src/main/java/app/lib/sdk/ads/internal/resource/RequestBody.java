package app.lib.sdk.ads.internal.resource;

/** What is saved beside a container; it holds nothing yet. */
public final class RequestBody {
}
