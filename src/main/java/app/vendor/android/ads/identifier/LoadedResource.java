package app.vendor.android.ads.identifier;

/** A loaded resource or hit record, as RefreshListener and ResourceCallback pass it; not a clock. */
public class LoadedResource {
}
