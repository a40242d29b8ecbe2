/*
 * Reports whether it is active; SessionReadyListener asks on every isReady call.
 */
package app.core.platform.services.common.api.internal;

/**
 * A session whose activity a listener reports.
 */
public interface Session {
    boolean isActive();
}
