package app.core.cache.core.provider;

/** The transport context as this package names it; see app.cache.provider.TaskFactory. */
public interface BaseServiceClient extends app.cache.provider.BaseServiceClient {
}
