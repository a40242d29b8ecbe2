/*
 * Turns SafeParcel objects into byte arrays through an Android Parcel and back, then carries those
 * bytes in Intents, Bundles or encoded strings. marshall and unmarshall do the real work, and
 * every other method wraps them. Lists travel as an ArrayList of byte arrays stored as a
 * serializable value, single objects as a byte-array extra, and strings through StringCodec.
 * Reading back needs the Creator of the type that was written. Data must also be read with the
 * method that matches how it was stored. No state is shared between calls, because each conversion
 * obtains and recycles its own parcel.
 */
package app.auth.account.api.model.response.parcel;

import app.auth.account.api.model.response.Checks;
import app.auth.account.api.model.util.ResultMarker;
import app.auth.account.api.model.util.StringCodec;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Every method is static and keeps no state, so the methods can be called in any order and from
 * separate places without setup.
 */
@app.auth.account.api.model.annotation.CollectItem
@ResultMarker
public final class SafeParcelableSerializer {

    /**
     * Gets an {@link SafeParcel} list from {@link Intent#getSerializableExtra(String)}
     *
     * @param intent The intent to read the extra from
     * @param key The key to the extra
     * @param creator The {@link Parcelable.Creator} for the SafeParcel type
     * @param <T> The type
     * @return An ArrayList of the given SafeParcel type
     */
    @app.auth.account.api.model.annotation.CollectItem
    public static <T extends SafeParcel> ArrayList<T> readParcelableList(Intent intent,
            String key, Parcelable.Creator<T> creator) {
        // The cast is unchecked. An extra that is not a list of byte arrays fails later, with
        // ClassCastException, when the loop reads its items.
        @SuppressWarnings("unchecked") ArrayList<byte[]> dataList = (ArrayList<byte[]>) intent
                .getSerializableExtra(key);
        // A missing key gives null, not an empty list.
        if (dataList != null) {
            // The capacity matches the stored list, and the loop keeps its order. Two stored byte
            // arrays give a two-item result, where item 0 comes from array 0.
            ArrayList<T> list = new ArrayList<>(dataList.size());
            for (Object data : dataList) {
                // Each byte array is unmarshalled on its own with the same creator, so every item
                // must have been written by that type. A null element fails with
                // NullPointerException when unmarshall reads bytes.length.
                list.add((T) unmarshall((byte[]) data, creator));
            }
            return list;
        }
        return null;
    }

    /**
     * Converts an {@link SafeParcel} type into an encoded String
     *
     * @param data The data to serialize
     * @param <T> The type.
     * @return A {@link String}
     * @see SafeParcelableSerializer#fromEncodedString(String, Parcelable.Creator)
     */
    @app.auth.account.api.model.annotation.CollectItem
    public static <T extends SafeParcel> String toEncodedString(T data) {
        // The output is the format that fromEncodedString takes back, via StringCodec.
        return StringCodec.encode(marshall(data));
    }

    /**
     * Every item is marshalled before the list is stored, so a failing item leaves the bundle
     * untouched. An empty iterable stores an empty list.
     */
    public static <T extends SafeParcel> void putParcelableList(Iterable<T> data,
            Bundle bundle, String extraName) {
        final ArrayList<byte[]> list = new ArrayList<>();
        for (T d : data) {
            // Each item gets its own parcel inside marshall. A null item throws when its
            // writeToParcel is called, before anything is stored.
            list.add(marshall(d));
        }
        // Stores the list under extraName and replaces any earlier value for that key.
        // getParcelableList is the matching reader.
        bundle.putSerializable(extraName, list);
    }

    /**
     * Restores an {@link SafeParcel} object from a string made by
     * {@link #toEncodedString(SafeParcel)}.
     *
     * The decoded bytes are passed to
     * {@link #unmarshall(byte[], Parcelable.Creator)}, where
     * an object is created with {@link Parcelable.Creator#createFromParcel(Parcel)}
     *
     * @param str The {@link SafeParcel} {@link String}
     * @param creator The {@link Parcelable.Creator} for the type
     * @param <T> The type
     * @return The deserialized {@link SafeParcel} object
     */
    @app.auth.account.api.model.annotation.CollectItem
    public static <T extends SafeParcel> T fromEncodedString(String str,
            Parcelable.Creator<T> creator) {
        // Takes only strings made by toEncodedString. Other input fails in StringCodec.decode or
        // in the creator.
        return unmarshall(StringCodec.decode(str), creator);
    }

    /**
     * Converts each {@link SafeParcel} item to a byte[] and puts the list into an Intent
     *
     * @param data The data to put
     * @param intent The Intent to put into
     * @param extraName The name of the extra
     * @param <T> The type
     */
    @app.auth.account.api.model.annotation.CollectItem
    public static <T extends SafeParcel> void putParcelableListExtra(Iterable<T> data,
            Intent intent, String extraName) {
        // The bytes are gathered before the intent is touched, so a failing item leaves the intent
        // without this extra.
        final ArrayList<byte[]> list = new ArrayList<>();
        for (T d : data) {
            list.add(marshall(d));
        }
        // ArrayList is Serializable, so this is stored as a serializable extra, which
        // readParcelableList reads back.
        intent.putExtra(extraName, list);
    }

    /**
     * Converts an {@link SafeParcel} type and puts it into a {@link Intent} as a byte[]
     *
     * @param data The data to put
     * @param intent The Intent to put into
     * @param extraName The name of the extra
     * @param <T> The type
     */
    @app.auth.account.api.model.annotation.CollectItem
    public static <T extends SafeParcel> void putParcelableExtra(T data,
            Intent intent, String extraName) {
        // Stored as a plain byte array, to be read with getParcelableExtra and the matching
        // creator.
        intent.putExtra(extraName, marshall(data));
    }

    /**
     * Unmarshalls an {@link SafeParcel} from {@link Intent#getByteArrayExtra(String)}
     *
     * @param intent The intent to read the extra from
     * @param key The key to the extra
     * @param creator The {@link Parcelable.Creator} for the SafeParcel type
     * @param <T> The type
     * @return The SafeParcel type
     */
    @app.auth.account.api.model.annotation.CollectItem
    public static <T extends SafeParcel> T getParcelableExtra(Intent intent, String key,
            Parcelable.Creator<T> creator) {
        // getByteArrayExtra gives null when no byte array is stored under key, including a key
        // written by putParcelableListExtra, which stores a list instead.
        byte[] data = intent.getByteArrayExtra(key);
        if (data != null) {
            // The creator must match the type given to putParcelableExtra, or the fields are read
            // in the wrong layout.
            return unmarshall(data, creator);
        }
        return null;
    }

    /**
     * Writes an {@link SafeParcel} type to a byte[].
     *
     * A new {@link Parcel} is {@link Parcel#obtain() obtained},
     * The data is {@link Parcelable#writeToParcel(Parcel, int)} with flag 0, then
     * {@link Parcel#marshall()} is called and recycled.
     *
     * @param data The {@link SafeParcel} to write
     * @param <T> The type
     * @return A byte[] of the written data
     */
    @app.auth.account.api.model.annotation.CollectItem
    public static <T extends SafeParcel> byte[] marshall(T data) {
        // Each call takes its own parcel and returns it before exiting, so no parcel is held
        // between calls.
        Parcel parcel = Parcel.obtain();
        // Flag 0 writes the object as a plain value, not as a return value.
        data.writeToParcel(parcel, 0);
        // The bytes must be taken out before recycle hands the parcel back to the pool.
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        // Parcel.marshall returns a new array, so the bytes stay valid after the parcel has been
        // recycled.
        return bytes;
    }

    /**
     * "Reads" an {@link SafeParcel} from an unmarshalled {@link Parcel}
     *
     * A new {@link Parcel} is created using {@link Parcel#obtain()}, then
     * the data is deserialized using {@link Parcel#unmarshall(byte[], int, int)}.
     * {@link Parcel#setDataPosition(int)} is then called to set the parcel ready
     * for reading, then the object is recreated using
     * {@link Parcelable.Creator#createFromParcel(Parcel)} and the parcel is recycled.
     *
     * @param bytes The {@link SafeParcel} type as a byte[]
     * @param creator The Creator for the type
     * @param <T> The Type
     * @return The now instantiated SafeParcel type.
     */
    @app.auth.account.api.model.annotation.CollectItem
    public static <T extends SafeParcel> T unmarshall(byte[] bytes,
            Parcelable.Creator<T> creator) {
        // The creator is checked before a parcel is obtained, so a null creator fails without
        // taking a parcel.
        Checks.checkNotNull(creator);
        // A parcel is taken for every call, so the same byte array can be unmarshalled many times,
        // each time into a new object.
        Parcel parcel = Parcel.obtain();
        // The whole array is loaded starting at offset 0. For example, a 40-byte array becomes 40
        // bytes of parcel data. A null array throws NullPointerException here, after a parcel has
        // already been obtained.
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data. Resetting it to 0 lets the
        // creator read from the start.
        parcel.setDataPosition(0);

        // The creator has to read fields in the same order writeToParcel wrote them.
        final T t = creator.createFromParcel(parcel);
        // Recycling happens only after createFromParcel returns, because the creator reads from
        // this parcel. Recycling earlier would leave the creator reading a parcel already given
        // back to the pool.
        parcel.recycle();
        return t;
    }

    /**
     * Gets an {@link SafeParcel} list from {@link Bundle#getSerializable(String)}
     *
     * @param bundle The bundle to read the extra from
     * @param key The key to the extra
     * @param creator The {@link Parcelable.Creator} for the SafeParcel type
     * @param <T> The type
     * @return An ArrayList of the given SafeParcel type
     */
    public static <T extends SafeParcel> ArrayList<T> getParcelableList(Bundle bundle,
            String key, Parcelable.Creator<T> creator) {
        // Mirrors readParcelableList but reads from a Bundle. A missing key returns null, and
        // items that are not byte arrays throw ClassCastException.
        @SuppressWarnings("unchecked") ArrayList<byte[]> dataList = (ArrayList<byte[]>) bundle
                .getSerializable(key);
        if (dataList != null) {
            // The result has the same size and order as the stored byte arrays. An empty stored
            // list gives an empty result, not null.
            ArrayList<T> list = new ArrayList<>(dataList.size());
            for (Object data : dataList) {
                // Each element goes through unmarshall with the one creator, so the list must hold
                // a single type written by putParcelableList.
                list.add((T) unmarshall((byte[]) data, creator));
            }
            return list;
        }
        return null;
    }
}
