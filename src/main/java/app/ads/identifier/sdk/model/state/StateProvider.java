/*
 * Holds the two collections it is given without copying them, so the getters return those same
 * objects and changes made through any reference show everywhere.
 */
package app.ads.identifier.sdk.model.state;

import java.util.Collection;

/** A rule with its two item sets. */
public final class StateProvider {
    public final Collection<StateItem> items;
    public final Collection<StateItem> otherItems;

    public StateProvider(Collection<StateItem> items, Collection<StateItem> otherItems) {
        this.items = items;
        this.otherItems = otherItems;
    }

    public final Collection<StateItem> getItems() {
        return items;
    }

    public final Collection<StateItem> getOtherItems() {
        return otherItems;
    }
}
