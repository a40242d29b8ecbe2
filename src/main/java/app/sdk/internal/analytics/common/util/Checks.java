package app.sdk.internal.analytics.common.util;

/** Argument checks (see the class it extends). */
public final class Checks extends app.auth.account.api.model.response.Checks {
}
