package app.core.cache.core.provider;

/** The transport context as this package names it; see app.cache.provider.TransportContext. */
public interface BaseServiceClient extends app.cache.provider.BaseServiceClient {
}
