/*
 * Immutable hit snapshot; a firstDispatchTime of 0 matches the HitStore column default for a hit
 * not yet dispatched.
 */
package app.ads.identifier.tagging.core;

/** A stored hit: its id and when it was first dispatched (0 until then). */
public final class Hit {
    public final long hitId;
    public final long firstDispatchTime;

    public Hit(long hitId, long firstDispatchTime) {
        this.hitId = hitId;
        this.firstDispatchTime = firstDispatchTime;
    }

    public final long getHitId() {
        return hitId;
    }

    public final long getFirstDispatchTime() {
        return firstDispatchTime;
    }
}
