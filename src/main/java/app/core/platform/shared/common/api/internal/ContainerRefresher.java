package app.core.platform.shared.common.api.internal;

/** The lifecycle host as LifecycleFragmentImpl implements it; every caller's name for it is a supertype. */
public interface ContainerRefresher extends app.platform.mobile.services.api.internal.lifecycle.ContainerRefresher,
        app.platform.services.sdk.common.api.connection.ContainerRefresher {
}
