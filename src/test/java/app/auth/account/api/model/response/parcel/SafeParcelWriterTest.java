/*
 * Round-trips a safe-parcel object through the writer and the reader and checks that the reader
 * refuses malformed input. written() builds one object block, and both tests start from it. The
 * first test walks the fields by the id held in each header and skips ids it does not know. The
 * second test shows that a cut-short block, a bare field where an object header is expected, and a
 * field read as the wrong type all raise ParseException.
 */
package app.auth.account.api.model.response.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The safe-parcel writer (SafeParcelWriter) and reader (SafeParcelReader) together. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelWriterTest {

    /**
     * Builds an object with fields 1 to 8 plus an extra field 99. It then rewinds to position 0,
     * so the caller's first read is the object header.
     */
    private static Parcel written() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 7);
        SafeParcelWriter.writeString(parcel, 2, "name", false);
        SafeParcelWriter.writeLong(parcel, 3, 1L << 40);
        SafeParcelWriter.writeBoolean(parcel, 4, true);
        // Field id 99 has no case in the reading switch, so it reaches skipField and shows that
        // unknown fields are stepped over rather than read.
        SafeParcelWriter.writeString(parcel, 99, "unknown to the reader", false);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        SafeParcelWriter.writeBundle(parcel, 5, extras, false);
        SafeParcelWriter.writeStringList(parcel, 6, List.of("a", "b"), false);
        SafeParcelWriter.writeIntArray(parcel, 7, new int[] {3, 4}, false);
        // The test expects field 8 to read back as null, so a field still exists in the block even
        // though the string is null.
        SafeParcelWriter.writeString(parcel, 8, null, true);
        // Fills in the block size counted from start. readHeader later turns that size into the
        // end position, and the truncation test shows it checks the size against the data.
        SafeParcelWriter.completeVariableBlock(parcel, start);
        // Without rewinding, the reader would start after the last written byte and find no
        // header.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void fieldsReadBackEqualAndUnknownFieldsAreSkipped() {
        Parcel parcel = written();
        // Returns the position where the object ends; the loop reads fields until it reaches it.
        int end = SafeParcelReader.readHeader(parcel);
        List<Object> read = new ArrayList<>();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readInt(parcel);
            // The low half of each header carries the field id that the writer was given, for
            // example 1 for the int 7.
            switch (SafeParcelReader.getLowHalf(header)) {
                case 1: read.add(SafeParcelReader.readIntFrom(parcel, header)); break;
                case 2: read.add(SafeParcelReader.readStringFrom(parcel, header)); break;
                case 3: read.add(SafeParcelReader.readLongFrom(parcel, header)); break;
                case 4: read.add(SafeParcelReader.readBooleanFrom(parcel, header)); break;
                case 5: read.add(SafeParcelReader.readBundleFrom(parcel, header).getString("k")); break;
                case 6: read.add(SafeParcelReader.readStringListFrom(parcel, header)); break;
                // Fields 7 and 8 are checked in place and not added to read, so read ends up with
                // only six entries.
                case 7: assertArrayEquals(new int[] {3, 4}, SafeParcelReader.createIntArrayFrom(parcel, header)); break;
                case 8: assertNull(SafeParcelReader.readStringFrom(parcel, header)); break;
                default: SafeParcelReader.skipField(parcel, header);
            }
        }
        SafeParcelReader.finishReading(parcel, end);
        // The order follows the write order. Field 99 was skipped, and fields 7 and 8 were checked
        // above.
        assertEquals(List.of(7, "name", 1L << 40, true, "v", List.of("a", "b")), read);
        parcel.recycle();
    }

    @Test
    public void truncatedOrMistypedObjectIsRefused() {
        Parcel truncated = written();
        // Dropping 8 bytes leaves the size recorded in the header larger than the data that
        // remains, so readHeader refuses it.
        truncated.setDataSize(truncated.dataSize() - 8);
        truncated.setDataPosition(0);
        SafeParcelReader.ParseException error = assertThrows(SafeParcelReader.ParseException.class,
                () -> SafeParcelReader.readHeader(truncated));
        assertTrue(error.getMessage().startsWith("Size read is invalid"));

        Parcel notAnObject = Parcel.obtain();
        // A lone int field starts with a field header, not an object header, so readHeader throws.
        SafeParcelWriter.writeInt(notAnObject, 1, 5);
        notAnObject.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> SafeParcelReader.readHeader(notAnObject));

        Parcel full = written();
        SafeParcelReader.readHeader(full);
        int header = SafeParcelReader.readInt(full);
        // The first field is the int field 1, so reading it as a long is a type mismatch and
        // throws.
        assertThrows(SafeParcelReader.ParseException.class, () -> SafeParcelReader.readLongFrom(full, header));
    }
}
