/*
 * Account record held in final fields, with two stored forms. One is a JSON string written by
 * toJson and read by fromJson. The other is a field-tagged parcel whose numeric ids must match
 * what GoogleSignInAccountCreator reads. Scopes are never null after construction, and both forms
 * keep them in list order.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.parcel.BaseParcelable;
import app.auth.account.api.model.response.parcel.SafeParcelWriter;
import app.sdk.core.services.auth.core.core.GoogleSignInAccountCreator;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A signed-in account: its ids, profile fields, granted scopes and server auth code. It travels as
 * a field-tagged parcel (ids 1 to 12, read by GoogleSignInAccountCreator) and is stored as JSON.
 */
public class GoogleSignInAccount extends BaseParcelable {
    /**
     * Parcelable requires a static CREATOR. Unparceling is delegated to
     * GoogleSignInAccountCreator, which reads the ids written by writeToParcel.
     */
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new GoogleSignInAccountCreator();

    public final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String familyName;
    public final long expirationTime;
    public final String givenName;
    public final ArrayList<Scope> scopes;
    public final String serverAuthCode;
    public final String obfuscatedId;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
                               String familyName, long expirationTime, String givenName, ArrayList<Scope> scopes,
                               String serverAuthCode, String obfuscatedId) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.familyName = familyName;
        this.expirationTime = expirationTime;
        this.givenName = givenName;
        // A null list becomes an empty one, so toJson, scopesToJson and writeToParcel never
        // iterate null.
        this.scopes = scopes != null ? scopes : new ArrayList<>();
        this.serverAuthCode = serverAuthCode;
        this.obfuscatedId = obfuscatedId;
    }

    /** The account id, which keys the stored entries of this account. */
    public String getId() {
        return id;
    }

    /** This account as JSON, read back by fromJson. */
    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("versionCode", versionCode);
            // putOpt skips null values, so null fields become missing keys, and fromJson's
            // optString with a null fallback turns them back into null.
            json.putOpt("id", id);
            json.putOpt("idToken", idToken);
            json.putOpt("email", email);
            json.putOpt("displayName", displayName);
            // The Uri is stored as its string form and rebuilt with Uri.parse on read.
            if (photoUrl != null) {
                json.put("photoUrl", photoUrl.toString());
            }
            json.putOpt("familyName", familyName);
            // versionCode and expirationTime are always written. fromJson reads them with getInt
            // and getLong, which throw if the key is missing.
            json.put("expirationTime", expirationTime);
            json.putOpt("givenName", givenName);
            json.put("scopes", scopesToJson(scopes));
            json.putOpt("serverAuthCode", serverAuthCode);
            json.putOpt("obfuscatedId", obfuscatedId);
            return json.toString();
        } catch (JSONException e) {
            // Wraps the checked JSONException, so toJson declares no throws clause.
            throw new RuntimeException(e);
        }
    }

    public static GoogleSignInAccount fromJson(String str) throws JSONException {
        JSONObject json = new JSONObject(str);
        String photoUrl = json.optString("photoUrl", null);
        // getJSONArray throws when scopes is absent. toJson always writes that key, even as an
        // empty array.
        ArrayList<Scope> scopes = scopesFromJson(json.getJSONArray("scopes"));
        // Arguments follow the constructor's order, where several String parameters sit side by
        // side, so a swap would still compile.
        return new GoogleSignInAccount(json.getInt("versionCode"), json.optString("id", null), json.optString("idToken", null),
                json.optString("email", null), json.optString("displayName", null), photoUrl == null ? null : Uri.parse(photoUrl),
                json.optString("familyName", null), json.getLong("expirationTime"), json.optString("givenName", null), scopes,
                json.optString("serverAuthCode", null), json.optString("obfuscatedId", null));
    }

    /** The scopes' URIs, as the account and the options store them in JSON. */
    static JSONArray scopesToJson(ArrayList<Scope> scopes) {
        JSONArray scopeUris = new JSONArray();
        for (Scope scope : scopes) {
            scopeUris.put(scope.getScopeUri());
        }
        return scopeUris;
    }

    /** The scopes read back from the URIs that scopesToJson stored. */
    static ArrayList<Scope> scopesFromJson(JSONArray scopeUris) throws JSONException {
        // The list is presized to the array length and keeps the array's order, so a round trip
        // through scopesToJson preserves list order.
        ArrayList<Scope> scopes = new ArrayList<>(scopeUris.length());
        for (int i = 0; i < scopeUris.length(); i++) {
            scopes.add(new Scope(scopeUris.getString(i)));
        }
        return scopes;
    }

    /** Orders scopes by their URI. */
    public static int compareScopes(Scope scope, Scope scope2) {
        // Example: scope URIs "a" and "b" give a negative result, since String.compareTo compares
        // character by character. This also fits as a Comparator through a method reference.
        return scope.getScopeUri().compareTo(scope2.getScopeUri());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position goes to completeVariableBlock after the last field is
        // written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 12 follow the field order, so any change here needs the same change in
        // GoogleSignInAccountCreator.
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeString(parcel, 2, id, false);
        SafeParcelWriter.writeString(parcel, 3, idToken, false);
        SafeParcelWriter.writeString(parcel, 4, email, false);
        SafeParcelWriter.writeString(parcel, 5, displayName, false);
        // flags is passed only to the Uri write; the scope list call takes none.
        SafeParcelWriter.writeParcelable(parcel, 6, photoUrl, flags, false);
        SafeParcelWriter.writeString(parcel, 7, familyName, false);
        SafeParcelWriter.writeLong(parcel, 8, expirationTime);
        SafeParcelWriter.writeString(parcel, 9, givenName, false);
        SafeParcelWriter.writeParcelableList(parcel, 10, scopes, false);
        SafeParcelWriter.writeString(parcel, 11, serverAuthCode, false);
        SafeParcelWriter.writeString(parcel, 12, obfuscatedId, false);
        SafeParcelWriter.completeVariableBlock(parcel, start);
    }
}
