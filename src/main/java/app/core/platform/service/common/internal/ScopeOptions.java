package app.core.platform.service.common.internal;

/** The account access that scopes are requested for. */
public interface ScopeOptions {
}
