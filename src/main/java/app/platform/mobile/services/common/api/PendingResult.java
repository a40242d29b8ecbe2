package app.platform.mobile.services.common.api;

/** A result that arrives later, as the API client hands it out. */
public abstract class PendingResult<R> extends app.api.internal.AbstractPendingResult<R> {
}
