package app.core.platform.services.common.api.internal;

public final class Task {
    /** Key of a registered listener. */
    public static final class ConnectionListener<L> {
        public final L listener;

        public ConnectionListener(L listener) {
            this.listener = listener;
        }
    }
}
