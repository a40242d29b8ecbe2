/*
 * Wraps an OAuth scope URI so that scopes can be compared, used as set or map keys, and sent
 * through a plain Parcel as one string. The URI must not be null, since equals and hashCode
 * dereference it.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An OAuth scope, named by its URI; equal when the URIs are equal.
 */
public final class Scope implements Parcelable {
    /**
     * Reads exactly the one string that writeToParcel writes, so the two must stay in step.
     */
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            return new Scope(parcel.readString());
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without touching scopeUri.
        return o instanceof Scope && scopeUri.equals(((Scope) o).scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The URI alone is the whole parcel form, as the creator expects.
        parcel.writeString(scopeUri);
    }
}
