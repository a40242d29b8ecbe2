/*
 * Tests ObjectMapHandler's map operations (creating, freezing, merging, sizing) and LazyEntry's
 * view of a lazily stored value. Merging into a frozen map must copy it, while merging into a
 * mutable one changes it in place.
 */
package app.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectMapHandlerTest {

    @Test
    public void mergeCopiesAnImmutableTarget() {
        ObjectMapHandler handler = new ObjectMapHandler();
        ObjectMap target = (ObjectMap) handler.newMap(null);
        target.put("a", 1);
        // toImmutable freezes the map in place, so later puts on the same object throw.
        handler.toImmutable(target);
        assertTrue(handler.isImmutable(target));
        assertThrows(UnsupportedOperationException.class, () -> target.put("b", 2));
        ObjectMap more = ObjectMap.create().copy();
        more.put("b", 2);
        // The target is frozen, so merge copies it before adding entries and returns the copy.
        ObjectMap merged = (ObjectMap) handler.merge(target, more);
        assertNotSame(target, merged);
        assertEquals(Map.of("a", 1, "b", 2), merged);
        assertFalse(handler.isImmutable(merged));
        // A mutable target is merged in place and returned as is.
        assertSame(merged, handler.merge(merged, ObjectMap.create()));
        // An empty map adds 0 to the serialized size.
        assertEquals(0, handler.computeSize(1, ObjectMap.create(), null));
    }

    @Test
    public void lazyEntryShowsItsOwnValue() {
        LazyFieldValue first = new LazyFieldValue();
        Labels.Label label = Labels.Label.newInstance();
        first.setValue(label);
        // The entry wraps a LazyFieldValue, and getValue returns the label stored in it, not the
        // wrapper.
        LazyEntry<String> entry = new LazyEntry<>(Map.entry("k", first));
        assertSame(label, entry.getValue());
        // setValue returns the previous label, as Map.Entry.setValue does.
        assertEquals(label, entry.setValue(Labels.Label.newInstance()));
        // A value that is not a message is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> entry.setValue("text"));
        assertEquals("k", entry.getKey());
    }
}
