package app.core.platform.core.runtime.common.util;

/** The null check of the providers in this package (see Checks). */
public final class NetworkLoader extends app.cache.provider.Qualifiers.internal.Checks {
}
