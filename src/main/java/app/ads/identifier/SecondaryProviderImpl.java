package app.ads.identifier;

/** The no-op secondary part. */
public final class SecondaryProviderImpl implements SecondaryProvider {
}
