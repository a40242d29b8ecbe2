/*
 * Groups relation data by RelationKey in four maps, from key to lists of names or items, split
 * into primary and secondary sides, plus a set of keys and one current item. Each add method
 * appends to the key's list, creating it on first use, so lists keep insertion order and
 * duplicates. The key set is filled only by addKey or direct field access; adding names or items
 * never adds to it. Getters return the live collections, so changes made by callers show up in the
 * index.
 */
package app.ads.identifier;

import app.ads.identifier.engine.model.relation.RelationItem;
import app.ads.identifier.engine.model.relation.RelationKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RelationIndex {
    public final Set<RelationKey> keys = new HashSet<>();
    public final Map<RelationKey, List<RelationItem>> secondaryItems = new HashMap<>();
    public final Map<RelationKey, List<String>> primaryNames = new HashMap<>();
    public final Map<RelationKey, List<RelationItem>> primaryItems = new HashMap<>();
    public final Map<RelationKey, List<String>> secondaryNames = new HashMap<>();
    public RelationItem current;

    /**
     * The list is created the first time a key is seen, and later calls with an equal key, by
     * RelationKey's equals and hashCode, append to that same list.
     */
    public final void addPrimaryItem(RelationKey key, RelationItem item) {
        List<RelationItem> list = primaryItems.get(key);
        if (list == null) {
            list = new ArrayList<>();
            primaryItems.put(key,list);
        }
        list.add(item);
    }

    /**
     * Returns the map itself, not a copy.
     */
    public final Map<RelationKey, List<RelationItem>> getPrimaryItems() {
        return primaryItems;
    }

    public final Map<RelationKey, List<String>> getSecondaryNames() {
        return secondaryNames;
    }

    public final void addSecondaryName(RelationKey key, String name){
        List<String> list = secondaryNames.get(key);
        if (list == null) {
            list = new ArrayList<>();
            secondaryNames.put(key,list);
        }
        list.add(name);
    }

    public final void addPrimaryName(RelationKey key, String name){
        List<String> list = primaryNames.get(key);
        if (list == null) {
            list = new ArrayList<>();
            primaryNames.put(key,list);
        }
        list.add(name);
    }



    public final Set<RelationKey> getKeys() {
        return keys;
    }

    public final Map<RelationKey, List<String>> getPrimaryNames() {
        return primaryNames;
    }

    public final void addSecondaryItem(RelationKey key,
                                     RelationItem item) {
        List<RelationItem> list = secondaryItems.get(key);
        if (list == null) {
            list = new ArrayList<>();
            secondaryItems.put(key,list);
        }
        list.add(item);
    }

    public final RelationItem getCurrent() {
        return current;
    }

    public final Map<RelationKey, List<RelationItem>> getSecondaryItems() {
        return secondaryItems;
    }
    /**
     * Adding an equal key twice leaves one entry, since keys is a set.
     */
    public final void addKey(RelationKey key){
        keys.add(key);
    }

    /**
     * Replaces any earlier item; passing null clears the slot.
     */
    public final void setCurrent(RelationItem item){
        this.current = item;
    }
}
