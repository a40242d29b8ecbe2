package app.analytics.sdk.common.checks;

/** Argument checks (see the class it extends). */
public final class Checks extends app.auth.account.api.model.response.Checks {
}
