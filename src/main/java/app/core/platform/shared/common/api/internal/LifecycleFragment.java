package app.core.platform.shared.common.api.internal;

/** The lifecycle host as LifecycleFragmentImpl implements it. */
public interface LifecycleFragment extends app.core.platform.services.common.api.internal.LifecycleHost {
}
