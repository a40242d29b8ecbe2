/*
 * Holder class that cannot be instantiated, with only a private constructor and no other members.
 */
package app.analytics.sdk.core.data.event;

/** Names the logger of ExtensionLoader. */
public final class TagUtil {
    private TagUtil() {
    }
}
