package app.platform.mobile.services.api.internal.lifecycle;

import app.core.platform.services.common.api.internal.LifecycleHost;

/** The lifecycle host as this package reaches it. */
public interface ContainerRefresher extends LifecycleHost {
}
