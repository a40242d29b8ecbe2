/*
 * Holds an immutable feature name paired with a version that can be sent through an Android
 * Parcel. Two version fields exist, and every reader of the version (equality, hashing, printing
 * and parceling) goes through getVersion, which falls back to oldVersion when version is -1.
 */
package app.api.internal.common.service.manager;

import app.api.internal.common.service.annotation.Keep;
import app.api.internal.common.service.util.HashUtil;
import app.api.internal.common.service.util.parcel.BaseParcelable;
import app.api.internal.common.service.util.parcel.ParcelSpec;
import app.api.internal.common.service.util.parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;
import javax.annotation.Nullable;

@Keep
@ParcelSpec.Type(creator = "FeatureCreator")
public class FeatureInfo extends BaseParcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances read from a Parcel.
     */
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new FeatureInfoCreator();

    /**
     * 特征名字
     */
    @ParcelSpec.Field(id = 1, getter = "getName")
    public final String name;


    /**
     * 旧特征的版本号
     */
    @Deprecated
    @ParcelSpec.Field(id = 2, getter = "getOldVersion")
    public final int oldVersion;

    /**
     * 特征的版本号
     */
    @ParcelSpec.Field(id = 3,defaultValue = "-1", getter = "getVersion")
    public final long version;

    @ParcelSpec.Constructor
    public FeatureInfo(
            @ParcelSpec.Param(id = 1) String name,
            @ParcelSpec.Param(id = 2) int oldVersion,
            @ParcelSpec.Param(id = 3) long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    @Keep
    public FeatureInfo(String name, long version) {
        this.name = name;
        this.version = version;
        // Setting oldVersion to -1 means getVersion returns -1 when version is also -1.
        this.oldVersion = -1;
    }

    @Keep
    public String getName() {
        return name;
    }

    @Keep
    public long getVersion() {
        // The value -1 marks version as unset; for example, version -1 with oldVersion 5 yields 5.
        return version == -1 ? oldVersion : version;
    }


    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof FeatureInfo) {
            FeatureInfo featureInfo = (FeatureInfo) o;
            // Names match when equal or both null, and effective versions are compared, so
            // FeatureInfo("a", 5, -1) equals FeatureInfo("a", 5).
            return (getName() != null && getName().equals(featureInfo.getName()) || getName() == null && featureInfo.getName() == null) && getVersion() == featureInfo.getVersion();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same name and effective version that equals compares, keeping the two
        // consistent.
        return HashUtil.hashOf(getName(), getVersion());
    }

    @Override
    public String toString() {
        return HashUtil.toStringHelper(this)
                .add("name", getName())
                .add("version", getVersion())
                .toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishHeader after all fields are written.
        int headerPosition = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, getName(), false);
        ParcelWriter.writeInt(dest, 2, oldVersion);
        // The effective version is written as field 3, not the raw field.
        ParcelWriter.writeLong(dest, 3, getVersion());
        ParcelWriter.finishHeader(dest, headerPosition);
    }
}
