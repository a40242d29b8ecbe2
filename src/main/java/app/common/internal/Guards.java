package app.common.internal;

/** Argument checks (see the class it extends). */
public final class Guards extends app.auth.account.api.model.response.Checks {
}
