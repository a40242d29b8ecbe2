package app.platform.mobile.services.api.internal;

/** The outcome of an API call as this package names it. */
public interface Result extends app.api.internal.Result {
}
