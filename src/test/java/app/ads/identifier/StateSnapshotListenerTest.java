/*
 * Tests two pieces of state bookkeeping. The first is how StateSnapshotListener copies a matched
 * rule's items into sets the caller owns. The second is how RelationIndex keeps per-key lists and
 * a current item. Neither test uses Robolectric, so these classes run on the plain JVM.
 */
package app.ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.ads.identifier.engine.model.relation.RelationItem;
import app.ads.identifier.engine.model.relation.RelationKey;
import app.ads.identifier.sdk.model.state.StateItem;
import app.ads.identifier.sdk.model.state.StateProvider;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class StateSnapshotListenerTest {

    @Test
    public void ruleItemsAreAddedToTheCallersSets() {
        StateItem kept = new StateItem();
        StateItem a = new StateItem();
        StateItem b = new StateItem();
        // The first set already holds an item, to show that matching adds to it instead of
        // replacing it.
        Set<StateItem> first = new HashSet<>(List.of(kept));
        Set<StateItem> second = new HashSet<>();
        // The provider's first list goes into the first set and its second list into the second
        // set, in argument order.
        new StateSnapshotListener(new ScoreContext("e"))
                .onRuleMatched(new StateProvider(List.of(a), List.of(b)), first, second, new LimiterFactory());
        assertEquals(Set.of(kept, a), first);
        assertEquals(Set.of(b), second);
    }

    @Test
    public void relationIndexKeepsListsPerKey() {
        RelationIndex index = new RelationIndex();
        RelationKey key = new RelationKey();
        RelationItem item = new RelationItem();
        // A new index has no current item until setCurrent is called.
        assertNull(index.getCurrent());
        index.addPrimaryItem(key, item);
        // Adding the same item twice keeps both entries, because the per-key storage is a list and
        // not a set.
        index.addPrimaryItem(key, item);
        index.addSecondaryName(key, "n");
        assertEquals(List.of(item, item), index.getPrimaryItems().get(key));
        assertEquals(List.of("n"), index.getSecondaryNames().get(key));
        // getKeys stays empty even after items were added, so it is not filled from the primary or
        // secondary maps.
        assertEquals(Set.of(), index.getKeys());
        index.setCurrent(item);
        assertSame(item, index.getCurrent());
    }
}
