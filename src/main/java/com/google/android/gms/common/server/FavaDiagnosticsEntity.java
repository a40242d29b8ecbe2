/*
 * Carries a diagnostics record of version, name and value, written as a field-tagged parcel. The
 * ids in writeToParcel are the contract with the CREATOR, so renumbering one side alone breaks
 * reading.
 */
package com.google.android.gms.common.server;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.internal.common.service.converter.FavaDiagnosticsEntityCreator;

/**
 * A diagnostics record: version, name and value, written in the field-tagged parcel layout that
 * {@link FavaDiagnosticsEntityCreator} reads back (ids 1, 2, 3).
 */
public final class FavaDiagnosticsEntity implements Parcelable {
    public static final Parcelable.Creator<FavaDiagnosticsEntity> CREATOR = new FavaDiagnosticsEntityCreator();

    public final int version;
    public final String name;
    public final int value;

    public FavaDiagnosticsEntity(int version, String name, int value) {
        this.version = version;
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This start position must be passed to completeVariableBlock after the last field.
        int start = app.auth.account.api.model.response.parcel.SafeParcelWriter.beginObjectHeader(parcel);
        app.auth.account.api.model.response.parcel.SafeParcelWriter.writeInt(parcel, 1, version);
        // The name is written as given, null included.
        app.auth.account.api.model.response.parcel.SafeParcelWriter.writeString(parcel, 2, name, false);
        app.auth.account.api.model.response.parcel.SafeParcelWriter.writeInt(parcel, 3, value);
        app.auth.account.api.model.response.parcel.SafeParcelWriter.completeVariableBlock(parcel, start);
    }
}
