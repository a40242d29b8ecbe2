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

/** The safe-parcel writer (CallableContinuation) and reader (BooleanTokenBuffer) together. */
@RunWith(RobolectricTestRunner.class)
public class CallableContinuationTest {

    private static Parcel written() {
        Parcel parcel = Parcel.obtain();
        int start = CallableContinuation.beginObjectHeader(parcel);
        CallableContinuation.writeInt(parcel, 1, 7);
        CallableContinuation.writeString(parcel, 2, "name", false);
        CallableContinuation.writeLong(parcel, 3, 1L << 40);
        CallableContinuation.writeBoolean(parcel, 4, true);
        CallableContinuation.writeString(parcel, 99, "unknown to the reader", false);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        CallableContinuation.writeBundle(parcel, 5, extras, false);
        CallableContinuation.writeStringList(parcel, 6, List.of("a", "b"), false);
        CallableContinuation.writeIntArray(parcel, 7, new int[] {3, 4}, false);
        CallableContinuation.writeString(parcel, 8, null, true);
        CallableContinuation.completeVariableBlock(parcel, start);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void fieldsReadBackEqualAndUnknownFieldsAreSkipped() {
        Parcel parcel = written();
        int end = BooleanTokenBuffer.readHeader(parcel);
        List<Object> read = new ArrayList<>();
        while (parcel.dataPosition() < end) {
            int header = BooleanTokenBuffer.readInt(parcel);
            switch (BooleanTokenBuffer.getLowHalf(header)) {
                case 1: read.add(BooleanTokenBuffer.readIntFrom(parcel, header)); break;
                case 2: read.add(BooleanTokenBuffer.readStringFrom(parcel, header)); break;
                case 3: read.add(BooleanTokenBuffer.readLongFrom(parcel, header)); break;
                case 4: read.add(BooleanTokenBuffer.readBooleanFrom(parcel, header)); break;
                case 5: read.add(BooleanTokenBuffer.readBundleFrom(parcel, header).getString("k")); break;
                case 6: read.add(BooleanTokenBuffer.readStringListFrom(parcel, header)); break;
                case 7: assertArrayEquals(new int[] {3, 4}, BooleanTokenBuffer.createIntArrayFrom(parcel, header)); break;
                case 8: assertNull(BooleanTokenBuffer.readStringFrom(parcel, header)); break;
                default: BooleanTokenBuffer.skipField(parcel, header);
            }
        }
        BooleanTokenBuffer.finishReading(parcel, end);
        assertEquals(List.of(7, "name", 1L << 40, true, "v", List.of("a", "b")), read);
        parcel.recycle();
    }

    @Test
    public void truncatedOrMistypedObjectIsRefused() {
        Parcel truncated = written();
        truncated.setDataSize(truncated.dataSize() - 8);
        truncated.setDataPosition(0);
        BooleanTokenBuffer.AbstractDataBuffer error = assertThrows(BooleanTokenBuffer.AbstractDataBuffer.class,
                () -> BooleanTokenBuffer.readHeader(truncated));
        assertTrue(error.getMessage().startsWith("Size read is invalid"));

        Parcel notAnObject = Parcel.obtain();
        CallableContinuation.writeInt(notAnObject, 1, 5);
        notAnObject.setDataPosition(0);
        assertThrows(BooleanTokenBuffer.AbstractDataBuffer.class, () -> BooleanTokenBuffer.readHeader(notAnObject));

        Parcel full = written();
        BooleanTokenBuffer.readHeader(full);
        int header = BooleanTokenBuffer.readInt(full);
        assertThrows(BooleanTokenBuffer.AbstractDataBuffer.class, () -> BooleanTokenBuffer.readLongFrom(full, header));
    }
}
