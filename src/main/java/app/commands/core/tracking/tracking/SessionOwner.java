package app.commands.core.tracking.tracking;

/** Owner of a SessionTracker. */
public class SessionOwner {
}
