/*
 * Immutable holder of the event name that one evaluation handles; the field and the getter give
 * the same value.
 */
package app.ads.identifier;

/** The context of one rule evaluation: the event being handled. */
public final class ScoreContext {
    public final String currentEvent;

    public ScoreContext(String currentEvent) {
        this.currentEvent = currentEvent;
    }

    // Null when no event is being handled.
    public final String getCurrentEvent() {
        return currentEvent;
    }
}
