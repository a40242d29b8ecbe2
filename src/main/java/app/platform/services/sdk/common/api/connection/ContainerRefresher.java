package app.platform.services.sdk.common.api.connection;

import app.core.platform.services.common.api.internal.LifecycleHost;

/** The lifecycle host as this package reaches it. */
public interface ContainerRefresher extends LifecycleHost {
}
