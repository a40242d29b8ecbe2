/*
 * Keeps a two-way mapping between strings and ints, filled through add. convert turns a registered
 * string into its int, and convertBack turns an int into its string; both fall back on the
 * "gms_unknown" key. writeToParcel flattens stringToInt into Entry records under field 2, after
 * the version. StringToIntConverterCreator reads them back and passes them to the two-argument
 * constructor, which rebuilds both maps by calling add again. Only stringToInt is written, so
 * after a read intToString is derived from it, not copied.
 */
package app.api.internal.common.service.manager.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import app.api.internal.common.service.annotation.PublicApi;
import app.api.internal.common.service.manager.api.DataModel;
import app.api.internal.common.service.model.entity.BaseEntity;
import app.api.internal.common.service.model.entity.SafeParcelable;
import app.api.internal.common.service.model.entity.ParcelWriter;

import java.util.ArrayList;
import java.util.HashMap;

/** Converts a string to a number. */
@SafeParcelable.Entity(creator = "StringToIntConverterCreator")
@PublicApi
public final class StringToIntConverter
    extends BaseEntity
    implements DataModel.Converter {
  public static final Parcelable.Creator<StringToIntConverter> CREATOR = new StringToIntConverterCreator();

  @SafeParcelable.Version(id = 1)
  public final int version;

  /**
   * Both constructors set this to null; writeToParcel builds its own list from stringToInt and
   * never reads it.
   */
  @SafeParcelable.Field(getter = "getSerializedMap", id = 2)
  public final ArrayList<Entry> fields;

  /**
   * Kept in step with intToString by add, the only method here that changes either map.
   */
  public final HashMap<String, Integer> stringToInt;
  public final SparseArray<String> intToString;

  @PublicApi
  public StringToIntConverter() {
    version = 1;
    stringToInt = new HashMap<>();
    intToString = new SparseArray<>();
    fields = null;
  }

  @SafeParcelable.Constructor
  public StringToIntConverter(
      @SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) ArrayList<Entry> arrayList) {
    this.version = version;
    this.stringToInt = new HashMap<>();
    this.intToString = new SparseArray<>();
    this.fields = null;
    // Replays add for each entry so both maps are rebuilt; fields stays null, and a null list
    // throws.
    int size = arrayList.size();
    for (int i = 0; i < size; i++) {
      Entry entry = arrayList.get(i);
      add(entry.key, entry.value);
    }
  }

  @PublicApi
  public final StringToIntConverter add(String str, int value) {
    // Duplicates: add("a",1) then add("b",1) leaves both strings mapping to 1, while
    // convertBack(1) gives "b". add("a",1) then add("a",2) makes convert("a") give 2 but leaves 1
    // still mapping back to "a".
    stringToInt.put(str, value);
    intToString.put(value, str);
    return this;
  }

  @Override // app.api.internal.common.service.manager.api.DataModel.Converter
  public final int getTypeIn() {
    return 0;
  }

  @Override
  public final int getTypeOut() {
    return 7;
  }

  @Override // app.api.internal.common.service.manager.api.DataModel.Converter
  public final Object convertBack(Object o) {
    // A non-Integer argument throws ClassCastException. With "gms_unknown"→0 and "a"→1 added,
    // convertBack(5) gives "gms_unknown".
    Integer num = (Integer) o;
    String str = intToString.get(num.intValue());
    // An int with no entry maps to "gms_unknown" only when that key was added; otherwise null is
    // returned. A null argument throws on unboxing.
    return (str != null || !stringToInt.containsKey("gms_unknown")) ? str : "gms_unknown";
  }

  @Override // app.api.internal.common.service.manager.api.DataModel.Converter
  public final Object convert(Object o) {
    String str = (String) o;
    // With "gms_unknown"→0 and "a"→1 added, convert("a") is 1 and convert("zz") is 0. A null
    // string also falls through to the fallback unless null itself was added.
    Integer num = stringToInt.get(str);
    // An unregistered string yields the value stored under "gms_unknown", or null when that key is
    // absent.
    return num == null ? stringToInt.get("gms_unknown") : num;
  }

  @Override // android.os.Parcelable
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = ParcelWriter.beginObjectHeader(parcel);
    // Field 1 carries the version and field 2 the entries, the same ids that
    // StringToIntConverterCreator switches on.
    ParcelWriter.writeInt(parcel, 1, this.version);
    // The entry list is rebuilt from stringToInt on every write, so HashMap iteration order decides the
    // order in which entries are replayed on read.
    ArrayList recordList = new ArrayList();
    for (String str : stringToInt.keySet()) {
      recordList.add(new Entry(str, stringToInt.get(str).intValue()));
    }
    // When several strings share one int, each is written as its own entry, because the list is
    // built from the string side.
    ParcelWriter.writeTypedList(parcel, 2, recordList, false);
    // Closes the header opened above, so it must follow every field write.
    ParcelWriter.finishHeader(parcel, start);
  }

  /**
   * One key/value pair of the parceled form, written under field ids 1 to 3, which
   * StringToIntConverterEntryCreator reads back.
   */
  @SafeParcelable.Entity(creator = "StringToIntConverterEntryCreator")
  public static final class Entry extends BaseEntity {

    public static final Parcelable.Creator<Entry> CREATOR = new StringToIntConverterEntryCreator();

    @SafeParcelable.Version(id = 1)
    public final int version;

    @SafeParcelable.Field(id = 2)
    public final String key;

    @SafeParcelable.Field(id = 3)
    public final int value;

    /**
     * Used by StringToIntConverterEntryCreator with whatever version it read, which is 0 when
     * field 1 is missing.
     */
    @SafeParcelable.Constructor
    public Entry(@SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) String key, @SafeParcelable.Param(id = 3) int value) {
      this.version = version;
      this.key = key;
      this.value = value;
    }

    /**
     * Used when writing, so entries created here always carry version 1.
     */
    public Entry(String str, int value) {
      this.version = 1;
      this.key = str;
      this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
      int start = ParcelWriter.beginObjectHeader(parcel);
      ParcelWriter.writeInt(parcel, 1, this.version);
      ParcelWriter.writeString(parcel, 2, this.key, false);
      ParcelWriter.writeInt(parcel, 3, this.value);
      ParcelWriter.finishHeader(parcel, start);
    }
  }
}
