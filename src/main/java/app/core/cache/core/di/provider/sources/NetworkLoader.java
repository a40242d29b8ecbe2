package app.core.cache.core.di.provider.sources;

/** The null check of the providers in this package (see Checks). */
public final class NetworkLoader extends app.cache.provider.Qualifiers.internal.Checks {
}
