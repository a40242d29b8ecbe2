package app.api.internal.common.service.manager.internal;

/** Argument checks with messages (see the class it extends). */
public final class Preconditions extends app.cache.provider.Qualifiers.internal.Checks {
}
