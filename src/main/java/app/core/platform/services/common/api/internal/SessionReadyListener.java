/*
 * Adapts a Session to EventManager.Listener, taking readiness from it. The session is fixed at
 * construction, so a null session makes every isReady call throw NullPointerException.
 */
package app.core.platform.services.common.api.internal;

import android.os.Bundle;

/**
 * Listener that reports readiness from the wrapped session and supplies no extras.
 */
public final class SessionReadyListener implements app.core.platform.services.common.base.EventManager.Listener {
    public final Session session;

    public SessionReadyListener(Session activeSession) {
        session = activeSession;
    }

    @Override
    public final boolean isReady() {
        // Read from the session on every call, never cached.
        return session.isActive();
    }

    @Override
    public final Bundle getExtras() {
        // Always null; this listener never supplies extras.
        return null;
    }
}
