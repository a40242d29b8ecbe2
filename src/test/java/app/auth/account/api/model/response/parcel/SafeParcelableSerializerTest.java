/*
 * Checks that SafeParcelableSerializer carries a parcelable intact through an encoded string,
 * through single and list Intent extras, and through a Bundle list. A key that was never written
 * reads back as null.
 */
package app.auth.account.api.model.response.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelableSerializerTest {

    /**
     * Item writes exactly one string and its CREATOR reads exactly one string back, so the name is
     * the only thing each round trip has to keep.
     */
    static final class Item extends AbstractSafeParcel {
        static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
            @Override public Item createFromParcel(Parcel p) { return new Item(p.readString()); }
            @Override public Item[] newArray(int size) { return new Item[size]; }
        };
        final String name;
        Item(String name) { this.name = name; }
        @Override public void writeToParcel(Parcel p, int flags) { p.writeString(name); }
    }

    @Test
    public void roundTripsThroughStringsExtrasAndBundles() {
        // Encodes the item to a string and decodes it with the CREATOR, expecting the same name
        // back.
        assertEquals("a", SafeParcelableSerializer.fromEncodedString(SafeParcelableSerializer.toEncodedString(new Item("a")), Item.CREATOR).name);

        Intent intent = new Intent();
        SafeParcelableSerializer.putParcelableExtra(new Item("b"), intent, "one");
        // Stores two items as a list under their own key, next to the single item stored under
        // "one".
        SafeParcelableSerializer.putParcelableListExtra(Arrays.asList(new Item("c"), new Item("d")), intent, "many");
        assertEquals("b", SafeParcelableSerializer.getParcelableExtra(intent, "one", Item.CREATOR).name);
        List<Item> items = SafeParcelableSerializer.readParcelableList(intent, "many", Item.CREATOR);
        // The list keeps its order, so the second element is "d".
        assertEquals("d", items.get(1).name);
        // Reading a key that was never put gives null rather than an exception.
        assertNull(SafeParcelableSerializer.getParcelableExtra(intent, "none", Item.CREATOR));

        Bundle bundle = new Bundle();
        SafeParcelableSerializer.putParcelableList(Arrays.asList(new Item("e")), bundle, "list");
        assertEquals("e", SafeParcelableSerializer.getParcelableList(bundle, "list", Item.CREATOR).get(0).name);
        // The Bundle list reader also gives null for an absent key.
        assertNull(SafeParcelableSerializer.getParcelableList(bundle, "none", Item.CREATOR));
    }
}
