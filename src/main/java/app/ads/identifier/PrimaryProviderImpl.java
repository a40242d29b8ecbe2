package app.ads.identifier;

/** The no-op primary part. */
public final class PrimaryProviderImpl implements PrimaryProvider {
}
