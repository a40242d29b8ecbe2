/*
 * Decodes objects written in a tagged layout. An object header carries a fixed marker in its low
 * half and the body size, and each field is led by a header int with the field id in its low half.
 * A creator calls readHeader, then loops reading header ints with readInt, dispatches on
 * getLowHalf, calls the matching reader or skipField, and ends with finishReading. Every field
 * reader decodes the size itself, and most return null for size 0. Variable-length readers seek to
 * the declared end so the next header lines up. Malformed sizes raise ParseException.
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
import java.util.ArrayList;
import java.util.List;

/**
 * Static readers for a field-tagged parcel layout. Each field starts with a header int whose high
 * 16 bits give the body size, or 0xffff when a separate size int follows. Every reader takes that
 * header int, already read by the caller, and leaves the position at the end of the field.
 */
public class SafeParcelReader {

    /**
     * Thrown for any malformed field. The message records the parcel's position and size at the
     * moment of failure.
     */
    public static class ParseException extends RuntimeException {

        /**
         * Being unchecked, it passes through createFromParcel and Parcelable.Creator without a
         * throws clause.
         */
        public ParseException(String params, Parcel param) {
            super(params + " Parcel: pos=" + param.dataPosition() + " size=" + param.dataSize());
        }
    }

    /**
     * For example, getLowHalf(0xffff0002) is 2.
     */
    public static int getLowHalf(int integer) {
        return integer & 0xffff;
    }

    /**
     * Reads an object's header, checks its low half, and returns the absolute position where the
     * object's body ends.
     */
    public static int readHeader(Parcel parcel) {
        // The position must be at the object's first int. Nested objects read through
        // readParcelableFrom begin at the field body.
        final int parcelableHeader = readInt(parcel);
        // The size is read before the low half is checked. When the check fails, the position has
        // already moved past the header, and in the long form past the size int too.
        final int size = readFieldSize(parcel, parcelableHeader);
        final int start = parcel.dataPosition();
        if (getLowHalf(parcelableHeader) != 0x4f45) { // low bytes does not match expected using "4f45" as code.
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(parcelableHeader), parcel);
        }
        final int end = start + size;
        // For example, start 100 with size 40 gives end 140, which is accepted only if dataSize is
        // at least 140. A long-form size near Integer.MAX_VALUE makes end wrap below start.
        if (end < start || end > parcel.dataSize()) { // object length is not allowed to be negative, or overflow
            throw new ParseException("Size read is invalid" + " start=" + start + " end" + "=" + end, parcel);
        }
        // This absolute position is what the caller later hands to finishReading.
        return end;
    }

    /**
     * Consumes nothing for a short-form header and one more int for the long form, so each field's
     * header must be decoded exactly once.
     */
    public static int readFieldSize(Parcel parcel, int header) {
        // Sizes of 0xffff or more cannot fit in the high half, so that value marks the long form.
        // For a header of 0xffff0002 the size is the next int, so this call moves the position 4
        // more bytes.
        if ((header & 0xffff0000) == 0xffff0000) { // all high bits set: the size follows as a separate int
            return parcel.readInt();
        } else {
            // The shift binds before the mask, and the mask is needed because >> keeps the sign:
            // 0x80000001 shifts to 0xffff8000 and masks to 0x8000, a size of 32768. For 0x00080002
            // the size is 8.
            return header >> 16 & 0xffff; // must deal with length in the 2 high bytes not the low ones
        }
    }

    public static int readInt(Parcel parcel) {
        // Header ints are read through here as well, so creators read the whole layout through
        // this class alone.
        return parcel.readInt();
    }

    /**
     * Skips the field body by its declared size without interpreting it, for fields the caller
     * does not read.
     */
    public static void skipField(Parcel parcel, int header) {
        final int size = readFieldSize(parcel, header);
        final int position = parcel.dataPosition();
        // The skip counts from the body start, so the long-form size int is not part of it. For
        // example, a header of 0x00100003 moves 16 bytes past the header.
        parcel.setDataPosition(position + size);
    }

    /**
     * Decodes the size from the header and requires it to equal expectedSize. The fixed-width
     * primitive readers rely on this.
     */
    public static void enforceSize(Parcel parcel, int header, int expectedSize) {
        final int size = readFieldSize(parcel, header);
        if (size != expectedSize) {
            throw new ParseException(
                    "Expected size " + expectedSize + " got " + size + " (0x" + Integer.toHexString(size)
                            + ")", parcel);
        }
    }

    /**
     * The same check as enforceSize, but for a size the caller has already read, so the header is
     * not decoded a second time.
     */
    public static void validateSize(Parcel parcel, int header, int size, int expectedSize) {
        if (size != expectedSize) {
            throw new ParseException(
                    "Expected size " + expectedSize + " got " + size + " (0x" + Integer.toHexString(size)
                            + ")", parcel);
        }
    }

    public static void finishReading(Parcel parcel, int end) {
        // Any mismatch throws, so stopping short of the declared end fails just as reading past it
        // does.
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    public static boolean readBooleanFrom(Parcel parcel, int header) {
        // Fixed-width fields must declare exactly 4 bytes. Any other size throws before the value
        // is read.
        enforceSize(parcel, header, 4);
        // Any non-zero int counts as true.
        return parcel.readInt() != 0;
    }

    public static byte readByteFrom(Parcel parcel, int header) {
        enforceSize(parcel, header, 4);
        // Bytes, chars and shorts travel as a full 4-byte int and are narrowed by the cast, so 300
        // becomes the byte 44.
        return (byte) parcel.readInt();
    }

    public static char readCharFrom(Parcel parcel, int header) {
        enforceSize(parcel, header, 4);
        // The cast keeps the low 16 bits, so 65601 becomes char 65.
        return (char) parcel.readInt();
    }

    public static short readShortFrom(Parcel parcel, int header) {
        enforceSize(parcel, header, 4);
        // The cast keeps the low 16 bits with their sign, so 40000 becomes -25536.
        return (short) parcel.readInt();
    }

    public static int readIntFrom(Parcel parcel, int header) {
        enforceSize(parcel, header, 4);
        // For example, a header of 0x00040001 passes the size check and returns the next int,
        // while 0x00080001 throws before anything is read.
        return parcel.readInt();
    }

    public static long readLongFrom(Parcel parcel, int header) {
        // Longs and doubles must declare exactly 8 bytes.
        enforceSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static float readFloatFrom(Parcel parcel, int header) {
        enforceSize(parcel, header, 4);
        // Floats use the same 4-byte width as ints.
        return parcel.readFloat();
    }

    public static double readDoubleFrom(Parcel parcel, int header) {
        enforceSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static String readStringFrom(Parcel parcel, int header) {
        int requestedLength = readFieldSize(parcel, header);
        // With the position at 104 after the header, a header of 0x00140003 gives size 20, so the
        // field ends at 124 whatever readString consumes.
        int start = parcel.dataPosition();
        // A zero size means the field holds null. No seek is needed, since the position right
        // after the header is already the field's end.
        if (requestedLength == 0) {
            return null;
        }
        // readString reads its own length prefix, which is separate from the field size.
        String result = parcel.readString();
        // Seeking to start plus the declared length, rather than staying where readString stopped,
        // keeps the next field aligned even when the body holds bytes this reader does not
        // consume. Every variable-length reader below ends the same way.
        parcel.setDataPosition(start + requestedLength);
        return result;
    }

    public static IBinder readStrongBinderFrom(Parcel parcel, int i) {
        int size = readFieldSize(parcel, i);
        // From here on, i holds the start position, not the header.
        i = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // readStrongBinder reads one flattened binder object, which may be a proxy to another
        // process or a local Binder.
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(i + size);
        return readStrongBinder;
    }

    public static Bundle readBundleFrom(Parcel parcel, int i) {
        int size = readFieldSize(parcel, i);
        i = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // No class loader is passed, so the bundle is read with Parcel's default.
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(i + size);
        return readBundle;
    }

    public static byte[] readByteArrayFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int parcelableReadPos = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // createByteArray reads a length int and then the bytes. A length of -1 yields null even
        // when the field size is not 0.
        final byte[] array = parcel.createByteArray();
        parcel.setDataPosition(parcelableReadPos + length);
        return array;
    }

    public static byte[][] readByteArrayArrayFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int parcelableReadPos = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // The element count comes first. Each element then carries its own length, which
        // createByteArray reads.
        final byte[][] array = new byte[parcel.readInt()][];
        for (int i = 0; i < array.length; i++) {
            array[i] = parcel.createByteArray();
        }
        parcel.setDataPosition(parcelableReadPos + length);
        return array;
    }

    public static Parcel readParcelFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int parcelableReadPos = parcel.dataPosition();
        // Size 0 gives null, not an empty Parcel, so the caller has nothing to recycle.
        if (length == 0) {
            return null;
        }
        final Parcel obtain = Parcel.obtain();
        // The bytes are copied into a new Parcel that the caller owns and must recycle. The source
        // position is then set explicitly past the copied region.
        obtain.appendFrom(parcel, parcelableReadPos, length);
        parcel.setDataPosition(parcelableReadPos + length);
        return obtain;
    }

    public static int[] createIntArrayFrom(Parcel parcel, int header) {
        int requestedLength = SafeParcelReader.readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (requestedLength == 0) {
            return null;
        }
        // createIntArray reads its own count. That count decides how much is read, and the field
        // size decides only where reading ends.
        int[] result = parcel.createIntArray();
        parcel.setDataPosition(start + requestedLength);
        return result;
    }

    public static long[] createLongArrayFrom(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // For example, a 3-long array in a 40-byte field reads a count and 24 bytes, 28 in all,
        // and the seek skips the last 12.
        long[] createLongArray = parcel.createLongArray();
        parcel.setDataPosition(dataPosition + size);
        return createLongArray;
    }

    public static float[] createFloatArrayFrom(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Same pattern as the other arrays: the count comes from the body and the seek goes to the
        // declared end.
        float[] createFloatArray = parcel.createFloatArray();
        parcel.setDataPosition(dataPosition + size);
        return createFloatArray;
    }

    public static double[] createDoubleArrayFrom(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Doubles are read as 8 bytes each after the count.
        double[] createDoubleArray = parcel.createDoubleArray();
        parcel.setDataPosition(dataPosition + size);
        return createDoubleArray;
    }

    public static String[] createStringArrayFrom(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createStringArray returns null for a count of -1, so a non-zero field can still give
        // null.
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + size);
        return createStringArray;
    }

    public static IBinder[] createBinderArrayFrom(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Each element is read as a strong binder, so null binders come back as null entries.
        IBinder[] createBinderArray = parcel.createBinderArray();
        parcel.setDataPosition(dataPosition + size);
        return createBinderArray;
    }

    public static BigInteger readBigIntegerFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        final byte[] byteArray = parcel.createByteArray();
        // The seek comes before the BigInteger is built, so if its constructor throws, the
        // position still sits at the field's end.
        parcel.setDataPosition(start + length);
        // BigInteger(byte[]) reads two's-complement big-endian bytes. An empty array makes it
        // throw NumberFormatException.
        return new BigInteger(byteArray);
    }

    public static BigDecimal readBigDecimalFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        final byte[] byteArray = parcel.createByteArray();
        // The scale follows the unscaled bytes: unscaled 12345 with scale 2 gives 123.45.
        final int scale = parcel.readInt();
        parcel.setDataPosition(start + length);
        return new BigDecimal(new BigInteger(byteArray), scale);
    }

    public static void readListFrom(Parcel parcel, int header, List list, ClassLoader loader) {
        int requestedLength = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (requestedLength == 0) {
            return;
        }
        // Values are added to the caller's list. A zero-size field returns early and leaves the
        // list untouched rather than clearing it.
        parcel.readList(list, loader);
        parcel.setDataPosition(start + requestedLength);
    }

    public static ArrayList<Long> readLongListFrom(Parcel parcel, int header) {
        int requestedLength = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (requestedLength == 0) {
            return null;
        }
        ArrayList<Long> list = new ArrayList<>();
        // The count comes from the data. The elements that follow carry no sizes of their own, and
        // the final seek still goes to the declared end.
        int max = parcel.readInt();
        for (int t = 0; t < max; t++) {
            list.add(parcel.readLong());
        }
        parcel.setDataPosition(start + requestedLength);
        return list;
    }

    public static ArrayList<Integer> readIntegerListFrom(Parcel parcel, int header) {
        int requestedLength = SafeParcelReader.readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (requestedLength == 0) {
            return null;
        }
        ArrayList<Integer> list = new ArrayList<>();
        // Same layout as the long list: a count, then that many bare ints. A count of 2 followed
        // by 5 and 9 gives [5, 9].
        int max = parcel.readInt();
        for (int t = 0; t < max; t++) {
            list.add(parcel.readInt());
        }
        parcel.setDataPosition(start + requestedLength);
        return list;
    }

    public static ArrayList<Boolean> readBooleanListFrom(Parcel parcel, int header) {
        int requestedLength = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (requestedLength == 0) {
            return null;
        }
        ArrayList<Boolean> list = new ArrayList<>();
        int max = parcel.readInt();
        int t = 0;
        while (t < max) {
            // Any non-zero int is true, as in readBooleanFrom.
            list.add(parcel.readInt() != 0);
            t++;
        }
        parcel.setDataPosition(start + requestedLength);
        return list;
    }

    public static boolean[] readBooleanArrayFrom(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createBooleanArray reads a count and then one int per element, each non-zero int giving
        // true.
        boolean[] result = parcel.createBooleanArray();
        parcel.setDataPosition(dataPosition + size);
        return result;
    }

    public static char[] readCharArrayFrom(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Each char is stored as a full int and narrowed as it is read.
        char[] createCharArray = parcel.createCharArray();
        parcel.setDataPosition(dataPosition + size);
        return createCharArray;
    }

    public static ArrayList<Float> readFloatListFrom(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<Float> arrayList = new ArrayList<>();
        // The values are boxed into Float as they are added.
        int readInt = parcel.readInt();
        for (int index = 0; index < readInt; index++) {
            arrayList.add(Float.valueOf(parcel.readFloat()));
        }
        parcel.setDataPosition(dataPosition + size);
        return arrayList;
    }

    public static ArrayList<Double> readDoubleListFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        ArrayList<Double> list = new ArrayList<>();
        // A count, then that many 8-byte doubles, each boxed as it is added.
        int max = parcel.readInt();
        for (int t = 0; t < max; t++) {
            list.add(parcel.readDouble());
        }
        parcel.setDataPosition(start + length);
        return list;
    }

    public static ArrayList<String> readStringListFrom(Parcel parcel, int header) {
        int length = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // createStringArrayList reads a count, then each string with its own length, and returns
        // null for a count of -1.
        ArrayList<String> readStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(start + length);
        return readStringArrayList;
    }

    public static ArrayList<IBinder> createBinderArrayListFrom(Parcel parcel, int header) {
        int length = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // createBinderArrayList reads a count and then one strong binder per element.
        ArrayList<IBinder> readStrongBinder = parcel.createBinderArrayList();
        parcel.setDataPosition(start + length);
        return readStrongBinder;
    }

    public static <T> ArrayList<T> createTypedArrayListFrom(Parcel parcel, int header,
            Parcelable.Creator<T> creator) {
        int length = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // createTypedArrayList reads a count and, for each element, a presence int, and calls the
        // creator only when that int is not zero.
        ArrayList<T> createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + length);
        return createTypedArrayList;
    }

    /**
     * Boxed readers treat size 0 as null. Otherwise the size must match the type's width exactly,
     * and no seek is needed because the read ends on the boundary.
     */
    public static Integer readIntegerObjectFrom(Parcel parcel, int header) {
        int length = readFieldSize(parcel, header);
        if (length == 0) {
            return null;
        } else {
            // The size has already been consumed above. Calling enforceSize here would decode the
            // header again and, in the long form, swallow another int.
            SafeParcelReader.validateSize(parcel, header, length, 4);
            // For example, a header of 0x00040001 followed by 5 gives the Integer 5, and
            // 0x00000001 gives null with nothing read.
            return parcel.readInt();
        }
    }

    public static Long readLongObjectFrom(Parcel parcel, int header) {
        int length = readFieldSize(parcel, header);
        if (length == 0) {
            return null;
        } else {
            validateSize(parcel, header, length, 8);
            // Only sizes of 0 or 8 are accepted, so a Long field of size 4 throws.
            return parcel.readLong();
        }
    }

    public static Boolean readBooleanObjectFrom(Parcel parcel, int header) {
        int length = readFieldSize(parcel, header);
        if (length == 0) {
            return null;
        } else {
            validateSize(parcel, header, length, 4);
            // Any non-zero int is true; size 0 gives null rather than false.
            return parcel.readInt() != 0;
        }
    }

    public static Float readFloatObjectFrom(Parcel parcel, int header) {
        int length = readFieldSize(parcel, header);
        if (length == 0) {
            return null;
        } else {
            validateSize(parcel, header, length, 4);
            // A size of 4 is required, as for the primitive float reader.
            return parcel.readFloat();
        }
    }

    public static Double readDoubleObjectFrom(Parcel parcel, int header) {
        int length = readFieldSize(parcel, header);
        if (length == 0) {
            return null;
        } else {
            validateSize(parcel, header, length, 8);
            // Only sizes of 0 or 8 are accepted.
            return parcel.readDouble();
        }
    }

    public static BigInteger[] readBigIntegerArrayFrom(Parcel parcel, int header) {
        int requestedLength = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (requestedLength == 0) {
            return null;
        }
        // After the count, each element is a length-prefixed byte array, turned into a BigInteger
        // in written order.
        int readInt = parcel.readInt();
        BigInteger[] bigIntegers = new BigInteger[readInt];
        for (int index = 0; index < readInt; index++) {
            bigIntegers[index] = new BigInteger(parcel.createByteArray());
        }
        parcel.setDataPosition(dataPosition + requestedLength);
        return bigIntegers;
    }

    public static BigDecimal[] readBigDecimalArrayFrom(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The count of elements comes first, as in readBigIntegerArrayFrom.
        int readInt = parcel.readInt();
        BigDecimal[] bigDecimals = new BigDecimal[readInt];
        for (int index = 0; index < readInt; index++) {
            // Each element is its unscaled bytes followed by its own scale int, in that order.
            bigDecimals[index] = new BigDecimal(new BigInteger(parcel.createByteArray()), parcel.readInt());
        }
        parcel.setDataPosition(dataPosition + size);
        return bigDecimals;
    }

    public static <T> T[] createTypedArrayFrom(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createTypedArray reads a count and, for each element, a presence int, and calls the
        // creator only where that int is not zero.
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        // The cast relies on the creator's array factory returning an array of T.
        return (T[]) createTypedArray;
    }

    public static Parcel[] createParcelArrayFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int parcelableReadPos = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // A null element takes 4 bytes for its zero length, and a present one takes 4 bytes plus
        // its length.
        final int size = parcel.readInt();
        final Parcel[] result = new Parcel[size];
        for (int i = 0; i < size; i++) {
            // Create a parcel from sections of the parent one.
            int innerSize = parcel.readInt();
            // Each element carries its own length. A length of 0 stores null and consumes no
            // further bytes for that element.
            if (innerSize == 0) {
                result[i] = null;
            } else {
                final int innerPos = parcel.dataPosition();
                final Parcel innerParcel = Parcel.obtain();
                innerParcel.appendFrom(parcel, innerPos, innerSize);
                result[i] = innerParcel;
                // Moves past this element so the next length int is read from the right place.
                parcel.setDataPosition(innerPos + innerSize);
            }
        }
        parcel.setDataPosition(parcelableReadPos + length);
        return result;
    }

    public static ArrayList<Parcel> readParcelListFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int parcelableReadPos = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // Same layout as createParcelArrayFrom, but nulls become list entries, so the list's size
        // always equals the count.
        final int size = parcel.readInt();
        final ArrayList<Parcel> arrayList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Create a parcel from sections of the parent one.
            int innerSize = parcel.readInt();
            if (innerSize == 0) {
                arrayList.add(null);
            } else {
                final int innerPos = parcel.dataPosition();
                final Parcel innerParcel = Parcel.obtain();
                innerParcel.appendFrom(parcel, innerPos, innerSize);
                arrayList.add(innerParcel);
                parcel.setDataPosition(innerPos + innerSize);
            }
        }
        parcel.setDataPosition(parcelableReadPos + length);
        return arrayList;
    }

    public static SparseArray<Parcel> readSparseParcelArrayFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int parcelableReadPos = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        final int size = parcel.readInt();
        // Entries are appended in written order, each key paired with a copied Parcel or null.
        final SparseArray<Parcel> result = new SparseArray<>();
        for (int i = 0; i < size; i++) {
            // Each entry is a key, then a length, then that many bytes.
            final int key = parcel.readInt();
            // Create a parcel from sections of the parent one.
            int innerSize = parcel.readInt();
            if (innerSize == 0) {
                // A zero length still records the key, with null as its value.
                result.append(key, null);
            } else {
                final int innerPos = parcel.dataPosition();
                final Parcel innerParcel = Parcel.obtain();
                innerParcel.appendFrom(parcel, innerPos, innerSize);
                // A repeated key replaces the earlier entry, since SparseArray keeps one value per
                // key.
                result.append(key, innerParcel);
                parcel.setDataPosition(innerPos + innerSize);
            }
        }
        parcel.setDataPosition(parcelableReadPos + length);
        return result;
    }

    public static <T extends Parcelable> T readParcelableFrom(Parcel parcel, int header,
            Parcelable.Creator<T> creator) {
        final int length = readFieldSize(parcel, header);
        final int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        // The creator reads from the body start. Whatever it leaves unread is skipped by the seek,
        // and one that reads past the end is pulled back to it.
        final T result = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + length);
        return result;
    }

    public static <T> SparseArray<T> readSparseTypedArrayFrom(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int length = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        int size = parcel.readInt();
        SparseArray<T> result = new SparseArray<>();
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so the key is read first, then the presence
            // int, then the object. A presence int of 0 stores null for that key and reads no
            // object bytes.
            result.append(parcel.readInt(), parcel.readInt() == 0 ? null : creator.createFromParcel(parcel));
        }
        parcel.setDataPosition(dataPosition + length);
        return result;
    }

    public static SparseBooleanArray readSparseBooleanArrayFrom(Parcel parcel, int header) {
        int requestedLength = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (requestedLength == 0) {
            return null;
        }
        // readSparseBooleanArray reads a count, then a key and a boolean int for each entry.
        SparseBooleanArray createBooleanArray = parcel.readSparseBooleanArray();
        parcel.setDataPosition(start + requestedLength);
        return createBooleanArray;
    }

    public static SparseIntArray readSparseIntArrayFrom(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Each entry takes 8 bytes, key then value, so 2 entries with their count fill 20 bytes.
        SparseIntArray sparseIntArray = new SparseIntArray();
        int readInt = parcel.readInt();
        for (int index = 0; index < readInt; index++) {
            // Argument order matters: the first readInt is the key and the second is the value.
            sparseIntArray.append(parcel.readInt(), parcel.readInt());
        }
        parcel.setDataPosition(dataPosition + size);
        return sparseIntArray;
    }

    public static SparseLongArray readSparseLongArrayFrom(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        SparseLongArray sparseLongArray = new SparseLongArray();
        int readInt = parcel.readInt();
        for (int index = 0; index < readInt; index++) {
            // Each entry is a 4-byte key followed by an 8-byte value, 12 bytes in all.
            sparseLongArray.append(parcel.readInt(), parcel.readLong());
        }
        parcel.setDataPosition(dataPosition + size);
        return sparseLongArray;
    }

    public static SparseArray<Float> readSparseFloatArrayFrom(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        SparseArray<Float> sparseArray = new SparseArray<>();
        int readInt = parcel.readInt();
        for (int index = 0; index < readInt; index++) {
            // Each entry is a key int then a float, with the float boxed as it is appended.
            sparseArray.append(parcel.readInt(), parcel.readFloat());
        }
        parcel.setDataPosition(dataPosition + size);
        return sparseArray;
    }

    public static SparseArray<Double> readSparseDoubleArrayFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        final SparseArray<Double> sparseArray = new SparseArray<>();
        final int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            // Each entry is a key int then an 8-byte double, read in argument order.
            sparseArray.append(parcel.readInt(), parcel.readDouble());
        }
        parcel.setDataPosition(start + length);
        return sparseArray;
    }

    public static SparseArray<String> readSparseStringArrayFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        final SparseArray<String> sparseArray = new SparseArray<>();
        final int size = parcel.readInt();
        for (int i = 0; i < size; i++) {
            // readString reads its own length, so the entries may differ in size.
            sparseArray.append(parcel.readInt(), parcel.readString());
        }
        parcel.setDataPosition(start + length);
        return sparseArray;
    }

    public static SparseArray<IBinder> readSparseBinderArrayFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        final int size = parcel.readInt();
        // The count only presizes the array; entries are still appended one at a time in written
        // order.
        final SparseArray<IBinder> sparseArray = new SparseArray<>(size);
        for (int i = 0; i < size; i++) {
            // A null binder written by the sender comes back as a null value for its key.
            sparseArray.append(parcel.readInt(), parcel.readStrongBinder());
        }
        parcel.setDataPosition(start + length);
        return sparseArray;
    }

    public static SparseArray<byte[]> readSparseByteArrayFrom(Parcel parcel, int header) {
        final int length = readFieldSize(parcel, header);
        final int start = parcel.dataPosition();
        if (length == 0) {
            return null;
        }
        final int size = parcel.readInt();
        final SparseArray<byte[]> sparseArray = new SparseArray<>(size);
        for (int i = 0; i < size; i++) {
            // Each entry is a key int, then a length-prefixed byte array, and a length of -1
            // stores null for that key.
            sparseArray.append(parcel.readInt(), parcel.createByteArray());
        }
        parcel.setDataPosition(start + length);
        return sparseArray;
    }
}
