/*
 * Wraps a listener in a ListenerKey; with no equals or hashCode override, two keys for one
 * listener stay distinct.
 */
package app.core.platform.services.common.api.internal;

public final class ListenerHolder {
    /** Key of a registered listener. */
    public static final class ListenerKey<L> {
        public final L listener;

        public ListenerKey(L listener) {
            this.listener = listener;
        }
    }
}
