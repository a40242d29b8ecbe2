package app.core.inject.core.provider.binding.internal;

/** The null check of the providers in this package (see Checks). */
public final class Preconditions extends app.cache.provider.Qualifiers.internal.Checks {
}
