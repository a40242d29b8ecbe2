/*
 * Start-up contract; the TransportRuntime constructor calls it once per runtime built.
 */
package app.cache.provider.domain.support;

/** The start-up work: schedules every stored context again. */
public interface VersionInfo {
    void ensureContextsScheduled();
}
