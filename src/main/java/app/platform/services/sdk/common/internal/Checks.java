package app.platform.services.sdk.common.internal;

/** Argument checks (see the class it extends). */
public final class Checks extends app.core.platform.services.common.internal.Checks {
}
