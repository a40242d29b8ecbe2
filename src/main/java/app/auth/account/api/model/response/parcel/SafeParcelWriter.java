/*
 * Serializes values into an Android Parcel as a run of tagged fields, each a header int followed
 * by its payload. Fixed-size writers call writeFieldHeader with a known size and then write the
 * value. Variable-size writers wrap the payload between beginVariableBlock and
 * completeVariableBlock, which reserve a size slot and later seek back to fill it.
 * beginObjectHeader opens an outer block the same way, so a whole object is beginObjectHeader,
 * then the field writers, then completeVariableBlock with the returned position. Blocks nest and
 * must be completed in reverse order of opening, because each completion measures from its own
 * start to the current position.
 */
package app.auth.account.api.model.response.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Static writers for a tagged field format. Each field starts with one header int: the field id
 * sits in the low 16 bits and the payload size in the high 16 bits. Alternatively the high half
 * holds 0xFFFF and a second int carries the size. Fixed-size values use the short form.
 * Variable-size values reserve a size slot and fill it in once the payload is written. With
 * writeNull false a null value writes nothing at all; with writeNull true it writes a header with
 * size 0.
 */
public class SafeParcelWriter {
    /**
     * Writes an element count, then each byte array in turn, all inside one variable block. A null
     * outer array follows the shared null rule below.
     */
    public static void writeByteArrayArray( Parcel parcel, int fieldId, byte[][] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            // The count comes from the outer array, so an empty array still produces a block whose
            // payload is only this count, giving a size of 4.
            int length = value.length;
            // Element count first; each element then carries its own length as written by
            // Parcel.writeByteArray.
            parcel.writeInt(length);
            int index = 0;
            while(index < length) {
                parcel.writeByteArray(value[index]);
                ++index;
            }

            // Measures from start to the current position, so the size covers the count and every
            // element's length and bytes.
            completeVariableBlock(parcel, start);
        }
        else {
            // Every nullable writer in this class shares this branch: no bytes at all unless
            // writeNull is set, otherwise one short-form header with size 0. For example fieldId 5
            // gives the single int 0x00000005.
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeShort( Parcel parcel, int fieldId, short value ) {
        // Size 4 rather than 2, because the payload is a full int.
        writeFieldHeader(parcel, fieldId, 4);
        // The short is widened to a 4-byte int with sign extension, so -1 is stored as 0xFFFFFFFF.
        parcel.writeInt(value);
    }

    /**
     * The raw List type passes any element types through to Parcel.writeList, and the surrounding
     * block records however many bytes that call produced.
     */
    public static void writeList( Parcel parcel, int fieldId, List value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            // Parcel.writeList adds its own per-element type information, so the block size is
            // only known afterwards.
            parcel.writeList(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * A null value follows the shared null rule. A non-null value becomes one length-carrying byte
     * array inside a block.
     */
    public static void writeBigInteger( Parcel parcel, int fieldId, BigInteger value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            // Big-endian two's-complement bytes from toByteArray; 255 becomes 0x00 0xFF because of
            // the sign byte.
            parcel.writeByteArray(value.toByteArray());
            // Here the block size counts the byte array's own length int plus its bytes.
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * The Bundle's encoding is wrapped in a block, so the header carries its byte size whatever
     * the Bundle contains.
     */
    public static void writeBundle( Parcel parcel, int fieldId, Bundle value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeBundle(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Fixed short form: fieldId 2 gives the header 0x00040002, followed by the int. Primitive
     * writers have no null case and always emit a field.
     */
    public static void writeInt( Parcel parcel, int fieldId, int value ) {
        writeFieldHeader(parcel, fieldId, 4);
        parcel.writeInt(value);
    }

    /**
     * Parcel.writeCharArray supplies its own element count, so no extra count is written here,
     * unlike the list writers that loop themselves.
     */
    public static void writeCharArray( Parcel parcel, int fieldId, char[] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeCharArray(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Same pattern as writeCharArray: Parcel.writeIntArray carries its own count and this method
     * adds only the block around it.
     */
    public static void writeIntArray( Parcel parcel, int fieldId, int[] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeIntArray(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeSparseIntArray( Parcel parcel, int fieldId, SparseIntArray value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            // The count leads the payload, so a SparseIntArray with 3 entries gives 4 + 3 * 8 = 28
            // bytes, and 28 is written into the size slot.
            int size = value.size();
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                // Entries follow the index order of the SparseIntArray, which is ascending key
                // order. Each entry takes 8 bytes, key then value, after the count written above.
                parcel.writeInt(value.keyAt(index));
                parcel.writeInt(value.valueAt(index));
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * A null value follows the shared null rule. A non-null value always uses a size-4 header, so
     * the two cases differ only in the header's size half.
     */
    public static void writeBooleanObject( Parcel parcel, int fieldId, Boolean value, boolean writeNull ) {
        if(value != null) {
            writeFieldHeader(parcel, fieldId, 4);
            // Same int encoding as writeBoolean; null is told apart only by the size-0 header.
            parcel.writeInt(value.booleanValue() ? 1 : 0);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Wraps the encoding produced by Parcel.writeBinderArray in a block, which sizes whatever that
     * call writes.
     */
    public static void writeBinderArray( Parcel parcel, int fieldId, IBinder[] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeBinderArray(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Each element is written as a length-carrying byte array, preceded by one element count for
     * the whole array.
     */
    public static void writeBigIntegerArray( Parcel parcel, int fieldId, BigInteger[] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int length = value.length;
            // With elements {1, 255} the payload is count 2, then the byte array 0x01, then the
            // byte array 0x00 0xFF.
            parcel.writeInt(length);
            int index = 0;
            while(index < length) {
                // Elements must be non-null, since each one is dereferenced.
                parcel.writeByteArray(value[index].toByteArray());
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Writes a count, then one key and string pair per entry, inside a variable block.
     */
    public static void writeSparseStringArray( Parcel parcel, int fieldId, SparseArray<String> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            // The count is the number of mapped keys, not the largest key, so sparse keys such as
            // 3 and 1000 still give a count of 2.
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                parcel.writeInt(value.keyAt(index));
                // Key and string alternate for each entry, in ascending key order.
                parcel.writeString(value.valueAt(index));
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeFloat( Parcel parcel, int fieldId, float value ) {
        // Size 4. Parcel.writeFloat stores the float's own bit pattern rather than widening it to
        // an int as writeShort and writeByte do.
        writeFieldHeader(parcel, fieldId, 4);
        parcel.writeFloat(value);
    }

    /**
     * Unlike writeDoubleArray, the count and each element are written here one at a time, so the
     * layout is a count followed by 8 bytes per element.
     */
    public static void writeDoubleList( Parcel parcel, int fieldId, List<Double> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            // A list of 2 doubles gives a payload of 4 + 2 * 8 = 20 bytes.
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                // Elements must be non-null, since each one is unboxed.
                parcel.writeDouble(value.get(index).doubleValue());
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    // Sizes below 0xFFFF go into the upper half of the header; larger ones follow as a separate int.
    public static void writeFieldHeader( Parcel parcel, int fieldId, int size ) {
        // Long form example: size 70000 is not below 0xFFFF, so the header becomes two ints,
        // fieldId | 0xFFFF0000 and then 70000, taking 8 bytes instead of 4. Size 0, used for null
        // fields, always takes the short form.
        if(size < 0xFFFF) {
            // fieldId must fit in 16 bits, since any higher bits would merge into the size half.
            // Example: fieldId 3 with size 4 gives 0x00040003.
            parcel.writeInt(fieldId | size << 16);
            return;
        }

        // -65536 is 0xFFFF0000, so the size half reads 0xFFFF and the real size follows in the
        // next int. A size of exactly 0xFFFF also takes this path.
        parcel.writeInt(fieldId | -65536);
        parcel.writeInt(size);
    }

    /**
     * The caller's flags are passed to each item's writeToParcel. A null array follows the shared
     * null rule, and null items are allowed inside a non-null array.
     */
    public static <T extends Parcelable> void writeParcelableArray( Parcel parcel, int fieldId, T[] value, int flags, boolean writeNull ) {
        int index = 0;
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int length = value.length;
            // After the count, each element is either the int 0 for null, or a length slot filled
            // by writeNestedParcelable followed by that many bytes of item data.
            parcel.writeInt(length);
            while(index < length) {
                Parcelable item = value[index];
                // A null item is just the int 0 in the length slot that writeNestedParcelable
                // would otherwise fill.
                if(item != null) {
                    writeNestedParcelable(parcel, item, flags);
                }
                else {
                    parcel.writeInt(0);
                }

                ++index;
            }

            // The block size covers the count and every item's slot and data, so the whole array
            // can be stepped over as one unit.
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * The block holds one entry from Parcel.writeStrongBinder, sized after the call as with every
     * variable field.
     */
    public static void writeStrongBinder( Parcel parcel, int fieldId, IBinder value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeStrongBinder(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Same element layout as writeParcelableArray, but built from a List and always with flags 0.
     */
    public static <T extends Parcelable> void writeParcelableList( Parcel parcel, int fieldId, List<T> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            // The count is taken once before the loop, so the list must not change size while it
            // is being written.
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                Parcelable item = value.get(index);
                if(item != null) {
                    // Items are always written with flags 0, whereas writeParcelableArray passes
                    // the caller's flags.
                    writeNestedParcelable(parcel, item, 0);
                }
                else {
                    parcel.writeInt(0);
                }

                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Non-null values get a fixed short-form header of size 8, so no block is opened and no size
     * is patched afterwards.
     */
    public static void writeDoubleObject( Parcel parcel, int fieldId, Double value, boolean writeNull ) {
        if(value != null) {
            // Header size 8 matches the double payload; a size-0 header marks null instead.
            writeFieldHeader(parcel, fieldId, 8);
            parcel.writeDouble(value.doubleValue());
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * A null value follows the shared null rule. Otherwise the block holds the unscaled bytes and
     * then the scale.
     */
    public static void writeBigDecimal( Parcel parcel, int fieldId, BigDecimal value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            // The unscaled value is written as big-endian two's-complement bytes, followed by the
            // scale. Example: 12.34 has unscaled value 1234, written as bytes 0x04 0xD2, and scale
            // 2.
            parcel.writeByteArray(value.unscaledValue().toByteArray());
            // The scale is an int and can be negative. For example 1.2E+3 has unscaled value 12
            // and scale -2, so the payload is the byte array 0x0C and then -2.
            parcel.writeInt(value.scale());
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Parcel.writeStringArray supplies its own element count inside the block.
     */
    public static void writeStringArray( Parcel parcel, int fieldId, String[] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeStringArray(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * An empty string is non-null, so it still gets a full block, while null either writes nothing
     * or writes a size-0 header.
     */
    public static void writeString( Parcel parcel, int fieldId, String value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeString(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeParcelArray( Parcel parcel, int fieldId, Parcel[] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int length = value.length;
            // Count first. Each element then takes 4 bytes for its byte count plus that many
            // appended bytes, or only the 4-byte 0 when it is null.
            parcel.writeInt(length);
            int index = 0;
            while(index < length) {
                Parcel item = value[index];
                if(item == null) {
                    parcel.writeInt(0);
                }
                else {
                    // Each item is its byte count followed by its whole data from offset 0; a null
                    // item is only the count 0.
                    parcel.writeInt(item.dataSize());
                    parcel.appendFrom(item, 0, item.dataSize());
                }

                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Non-null values use a short-form header. For example fieldId 7 with size 8 gives 0x00080007,
     * then the 8-byte long.
     */
    public static void writeLongObject( Parcel parcel, int fieldId, Long value, boolean writeNull ) {
        if(value != null) {
            writeFieldHeader(parcel, fieldId, 8);
            parcel.writeLong(value.longValue());
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeChar( Parcel parcel, int fieldId, char value ) {
        writeFieldHeader(parcel, fieldId, 4);
        parcel.writeInt(value);
    }

    /**
     * Parcel.writeLongArray carries its own count inside the block.
     */
    public static void writeLongArray( Parcel parcel, int fieldId, long[] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeLongArray(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Each float occupies 4 bytes after the count, so 3 floats give a payload of 4 + 3 * 4 = 16
     * bytes.
     */
    public static void writeFloatList( Parcel parcel, int fieldId, List<Float> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                // Elements must be non-null, since each one is unboxed.
                parcel.writeFloat(value.get(index).floatValue());
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeBoolean( Parcel parcel, int fieldId, boolean value ) {
        writeFieldHeader(parcel, fieldId, 4);
        // A boolean takes a full 4-byte int, 1 or 0.
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * Wraps Parcel.writeBinderList output in a block, so the field size covers whatever that call
     * emits.
     */
    public static void writeBinderList( Parcel parcel, int fieldId, List<IBinder> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeBinderList(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Writes the count, then for each entry a key, then either 0 for null or a byte count and that
     * many appended bytes.
     */
    public static void writeSparseParcelArray( Parcel parcel, int fieldId, SparseArray<Parcel> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            // The entry count comes from size(), so keys are written in index order, which is
            // ascending key order for a SparseArray.
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                parcel.writeInt(value.keyAt(index));
                Parcel item = value.valueAt(index);
                if(item == null) {
                    parcel.writeInt(0);
                }
                else {
                    parcel.writeInt(item.dataSize());
                    // Key first, then byte count and appended data, as in writeParcelArray; a null
                    // value is only the count 0.
                    parcel.appendFrom(item, 0, item.dataSize());
                }

                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Each entry is a key followed by a strong binder entry. Unlike the Parcel-valued writers, no
     * byte count is written per value.
     */
    public static void writeSparseBinderArray( Parcel parcel, int fieldId, SparseArray<IBinder> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                parcel.writeInt(value.keyAt(index));
                // Key and binder alternate for each entry, in ascending key order.
                parcel.writeStrongBinder(value.valueAt(index));
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * The payload layout comes entirely from Parcel.writeSparseBooleanArray rather than from a key
     * loop in this class, so its entries are not the int pairs that writeSparseIntArray produces.
     */
    public static void writeSparseBooleanArray( Parcel parcel, int fieldId, SparseBooleanArray value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeSparseBooleanArray(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeBooleanList( Parcel parcel, int fieldId, List<Boolean> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            // With 5 booleans the payload is 4 + 5 * 4 = 24 bytes, since each one takes a whole
            // int.
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                // Elements must be non-null; each is stored as the int 1 or 0.
                parcel.writeInt(value.get(index).booleanValue() ? 1 : 0);
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeIntegerList( Parcel parcel, int fieldId, List<Integer> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            // The count is taken once up front. Each Integer then adds exactly 4 bytes, so the
            // block size is always 4 + 4 * size.
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                // Elements must be non-null, since each one is unboxed.
                parcel.writeInt(value.get(index).intValue());
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    // Fills in the size placeholder left by beginVariableBlock and restores the position.
    public static void completeVariableBlock( Parcel parcel, int start ) {
        // end must be read before seeking back, because writing the size moves the data position
        // past the slot. If nothing was written since beginVariableBlock, the recorded size is 0.
        int end = parcel.dataPosition();
        // Relies on the size slot sitting directly before start, as beginVariableBlock leaves it.
        // Example: start 108 and end 140 put 32 into the int at 104.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Moves the write position back to the end of the payload so the next field is appended
        // after it rather than over it.
        parcel.setDataPosition(end);
    }

    /**
     * The embedded Parcel's bytes are appended with no extra length of their own, so the field
     * header's size alone marks where they end.
     */
    public static void writeParcel( Parcel parcel, int fieldId, Parcel value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            // Copies all of value from offset 0, regardless of its current data position.
            parcel.appendFrom(value, 0, value.dataSize());
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * The block size includes the length int written by Parcel.writeByteArray as well as the bytes
     * themselves.
     */
    public static void writeByteArray( Parcel parcel, int fieldId, byte[] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeByteArray(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Like writeParcelableList, but each entry is preceded by its key and items are always written
     * with flags 0.
     */
    public static <T extends Parcelable> void writeSparseParcelableArray( Parcel parcel, int fieldId, SparseArray<T> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            // The count is the number of entries, so the payload is this int followed by one key
            // plus one item slot per entry.
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                parcel.writeInt(value.keyAt(index));
                Parcelable item = value.valueAt(index);
                if(item != null) {
                    // The key precedes each item; a null item is written as the int 0 in place of
                    // the length slot.
                    writeNestedParcelable(parcel, item, 0);
                }
                else {
                    parcel.writeInt(0);
                }

                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Parcel.writeFloatArray carries its own count inside the block.
     */
    public static void writeFloatArray( Parcel parcel, int fieldId, float[] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeFloatArray(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeSparseByteArrayArray( Parcel parcel, int fieldId, SparseArray<byte[]> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            // The count comes first; each entry then holds a 4-byte key and a length-carrying byte
            // array.
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                parcel.writeInt(value.keyAt(index));
                // The key precedes each byte array, which carries its own length.
                parcel.writeByteArray(value.valueAt(index));
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeSparseLongArray( Parcel parcel, int fieldId, SparseLongArray value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            // Two entries give a payload of 4 + 2 * 12 = 28 bytes.
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                parcel.writeInt(value.keyAt(index));
                // Each entry is a 4-byte key followed by an 8-byte value, 12 bytes per entry.
                parcel.writeLong(value.valueAt(index));
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeParcelList( Parcel parcel, int fieldId, List<Parcel> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                // Same item layout as writeParcelArray. An item with dataSize 16 adds the int 16
                // followed by its 16 bytes.
                Parcel item = value.get(index);
                if(item == null) {
                    parcel.writeInt(0);
                }
                else {
                    parcel.writeInt(item.dataSize());
                    parcel.appendFrom(item, 0, item.dataSize());
                }

                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Takes the position returned by beginVariableBlock or beginObjectHeader, and carries the same
     * ordering rule as completeVariableBlock.
     */
    public static void finishVariableBlock( Parcel parcel, int start ) {
        // Same as completeVariableBlock.
        completeVariableBlock(parcel, start);
    }

    /**
     * Parcel.writeDoubleArray carries its own count inside the block.
     */
    public static void writeDoubleArray( Parcel parcel, int fieldId, double[] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeDoubleArray(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    // Writes the parcelable after a length slot, then fills the slot with the written length.
    public static <T extends Parcelable> void writeNestedParcelable( Parcel parcel, T value, int flags ) {
        // The slot position is saved because writeToParcel moves the data position by an amount
        // known only after it returns.
        int lengthPosition = parcel.dataPosition();
        // Reserves the length slot with a nonzero value; callers write 0 in this same slot for a
        // null item instead.
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        // Example: slot at 200, payload from 204 to 236, so 32 is written at 200 and the position
        // returns to 236 for the next write.
        parcel.setDataPosition(lengthPosition);
        // Byte length of what writeToParcel wrote, not counting the slot itself.
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeSparseFloatArray( Parcel parcel, int fieldId, SparseArray<Float> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            // Each entry is a 4-byte key plus a 4-byte float, so 3 entries give 4 + 3 * 8 = 28
            // bytes.
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                parcel.writeInt(value.keyAt(index));
                // Values must be non-null, since each one is unboxed after its key.
                parcel.writeFloat(value.valueAt(index).floatValue());
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeByte( Parcel parcel, int fieldId, byte value ) {
        writeFieldHeader(parcel, fieldId, 4);
        // Widened with sign extension as in writeShort; (byte) 0x80 is stored as -128.
        parcel.writeInt(value);
    }

    public static void writeDouble( Parcel parcel, int fieldId, double value ) {
        // Size 8 here, so fieldId 1 gives the header 0x00080001 before the 8 bytes of the double.
        writeFieldHeader(parcel, fieldId, 8);
        parcel.writeDouble(value);
    }

    public static void writeFloatObject( Parcel parcel, int fieldId, Float value, boolean writeNull ) {
        if(value != null) {
            // The non-null case writes exactly what writeFloat writes, so a present Float and a
            // primitive float look the same in the Parcel.
            writeFieldHeader(parcel, fieldId, 4);
            parcel.writeFloat(value.floatValue());
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * Parcel.writeBooleanArray carries its own count inside the block, and its element encoding
     * comes from that call rather than from the 1 or 0 ints written by writeBooleanList.
     */
    public static void writeBooleanArray( Parcel parcel, int fieldId, boolean[] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeBooleanArray(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    /**
     * The non-null case matches writeInt. Null is told apart only by a size-0 header, or by no
     * field at all when writeNull is false.
     */
    public static void writeIntegerObject( Parcel parcel, int fieldId, Integer value, boolean writeNull ) {
        if(value != null) {
            writeFieldHeader(parcel, fieldId, 4);
            parcel.writeInt(value.intValue());
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static int beginObjectHeader( Parcel parcel ) {
        // Opens a block like any variable-size field, using the fixed id 20293. It is closed with
        // completeVariableBlock or finishVariableBlock after all fields have been written.
        return beginVariableBlock(parcel, 20293);
    }

    /**
     * The parcelable is written directly after the field header with no extra length slot, unlike
     * items written through writeNestedParcelable; the header's patched size gives its extent.
     */
    public static void writeParcelable( Parcel parcel, int fieldId, Parcelable value, int flags, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            // The caller's flags go straight to writeToParcel. The block then records how many
            // bytes that call wrote.
            value.writeToParcel(parcel, flags);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeBigDecimalArray( Parcel parcel, int fieldId, BigDecimal[] value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int length = value.length;
            // The count comes first, then for each element its unscaled bytes and its scale, so
            // each element costs its byte array plus 4 bytes.
            parcel.writeInt(length);
            int index = 0;
            while(index < length) {
                // Same per-element layout as writeBigDecimal; elements must be non-null.
                parcel.writeByteArray(value[index].unscaledValue().toByteArray());
                parcel.writeInt(value[index].scale());
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    // Writes a header with a size placeholder and returns the position where the payload starts.
    public static int beginVariableBlock( Parcel parcel, int fieldId ) {
        // Always the long form, because the payload size is not known until the payload has been
        // written.
        parcel.writeInt(fieldId | -65536);
        // Placeholder size, overwritten by completeVariableBlock at start - 4.
        parcel.writeInt(0);
        // The returned position must be passed unchanged to completeVariableBlock or
        // finishVariableBlock once the payload is written.
        return parcel.dataPosition();
    }

    /**
     * Parcel.writeStringList supplies its own count inside the block.
     */
    public static void writeStringList( Parcel parcel, int fieldId, List<String> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            parcel.writeStringList(value);
            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeLong( Parcel parcel, int fieldId, long value ) {
        // Short form with size 8 and no null case, matching the non-null branch of
        // writeLongObject.
        writeFieldHeader(parcel, fieldId, 8);
        parcel.writeLong(value);
    }

    public static void writeSparseDoubleArray( Parcel parcel, int fieldId, SparseArray<Double> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            // Three entries give 4 + 3 * 12 = 40 bytes, a 4-byte key and an 8-byte double each.
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                parcel.writeInt(value.keyAt(index));
                // Values must be non-null, since each one is unboxed after its key.
                parcel.writeDouble(value.valueAt(index).doubleValue());
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }

    public static void writeLongList( Parcel parcel, int fieldId, List<Long> value, boolean writeNull ) {
        if(value != null) {
            int start = beginVariableBlock(parcel, fieldId);
            int size = value.size();
            // Each Long adds exactly 8 bytes after the count, so the block size is always 4 + 8 *
            // size.
            parcel.writeInt(size);
            int index = 0;
            while(index < size) {
                // Elements must be non-null, since each one is unboxed.
                parcel.writeLong(value.get(index).longValue());
                ++index;
            }

            completeVariableBlock(parcel, start);
        }
        else {
            if(!writeNull) {
                return;
            }

            writeFieldHeader(parcel, fieldId, 0);
        }
    }
}
