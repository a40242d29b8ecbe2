/*
 * Tracks one loaded container: events arrive through onEvent, the preview value is read and
 * written through volatile accessors, and load hands this object to its Scheduler.
 */
package app.ads.identifier.services.ads.identifier.container;

import app.ads.sdk.internal.identifier.Scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A loaded container as its manager keeps it: its id, the version it was loaded as, the events
 * pushed to the data layer since, and the preview version it is to show (null: the published one).
 */
public class Container {
    public final String id;
    public final String name;
    public final Scheduler scheduler;
    /**
     * Copy-on-write, so iteration never throws ConcurrentModificationException during adds; each
     * add copies the list and keeps duplicates in arrival order.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Volatile so a value set on one thread is seen by another thread reading it.
     */
    private volatile String value;

    public Container(String id, String name, Scheduler scheduler) {
        this.id = id;
        this.name = name;
        this.scheduler = scheduler;
    }

    public String getId() {
        return id;
    }

    public void onEvent(String event) {
        events.add(event);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Loads the container again, as the version that its value names. */
    public void load() {
        scheduler.load(this);
    }
}
