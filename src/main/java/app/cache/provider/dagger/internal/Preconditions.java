/*
 * Static null checks used by the component and its builder.
 */
package app.cache.provider.dagger.internal;

/** The checks of the component's graph. */
public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkBuilderRequirement(Object value, Class type) {
        if (value == null) {
            // getCanonicalName gives the fully qualified name, as in android.content.Context must
            // be set.
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
