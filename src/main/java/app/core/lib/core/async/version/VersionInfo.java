package app.core.lib.core.async.version;

/** The critical section of the event store, under this package's name (see SyncGuard). */
public interface VersionInfo extends app.core.platform.service.runtime.sync.SyncGuard {
}
