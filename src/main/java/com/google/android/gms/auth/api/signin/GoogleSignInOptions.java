/*
 * Carries the options of a sign-in and moves them in two forms. writeToParcel emits a field-tagged
 * parcel whose ids 1 to 9 follow the field order, and toJson and fromJson keep a JSON copy. The
 * JSON copy leaves out the option entries, so fromJson always gives back an empty entries list.
 * The constructor turns null lists into empty ones, so scopes and entries are never null
 * afterwards. Scope lists go to and from JSON through GoogleSignInAccount's helpers.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.parcel.BaseParcelable;
import app.auth.account.api.model.response.parcel.SafeParcelWriter;
import app.core.signin.services.auth.signin.signin.GoogleSignInOptionsCreator;
import app.core.signin.services.auth.signin.signin.core.OptionEntry;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Options of a sign-in: the requested scopes, the account, three flags, two strings and the option
 * extensions. It travels as a field-tagged parcel (ids 1 to 9, read by the core signin
 * GoogleSignInOptionsCreator) and is stored as JSON, extensions left out.
 */
public class GoogleSignInOptions extends BaseParcelable {
    /**
     * This creator reads back the ids that writeToParcel writes, so a field renumbered on one side
     * must be renumbered on the other.
     */
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new GoogleSignInOptionsCreator();

    public final int version;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean flag4;
    public final boolean flag5;
    public final boolean flag6;
    public final String string7;
    public final String string8;
    public final ArrayList<OptionEntry> entries;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean flag4, boolean flag5,
                               boolean flag6, String string7, String string8, ArrayList<OptionEntry> entries) {
        this.version = version;
        // A null list becomes an empty one, so toJson and writeToParcel never handle a null list.
        this.scopes = scopes != null ? scopes : new ArrayList<>();
        this.account = account;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.flag6 = flag6;
        this.string7 = string7;
        this.string8 = string8;
        // fromJson always passes null here, so JSON-restored options get an empty list.
        this.entries = entries != null ? entries : new ArrayList<>();
    }

    /** These options as JSON, read back by fromJson. */
    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("version", version);
            json.put("scopes", GoogleSignInAccount.scopesToJson(scopes));
            // Without an account, neither key is written; fromJson then finds no accountName and
            // rebuilds a null account.
            if (account != null) {
                json.put("accountName", account.name);
                json.put("accountType", account.type);
            }
            json.put("flag4", flag4);
            json.put("flag5", flag5);
            json.put("flag6", flag6);
            // putOpt skips null values, so a null string leaves its key out, and fromJson's
            // optString with a null default gives null back.
            json.putOpt("string7", string7);
            json.putOpt("string8", string8);
            return json.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * version, scopes and the three flags are required: getInt, getJSONArray and getBoolean throw
     * JSONException when a key is absent.
     */
    public static GoogleSignInOptions fromJson(String str) throws JSONException {
        JSONObject json = new JSONObject(str);
        ArrayList<Scope> scopes = GoogleSignInAccount.scopesFromJson(json.getJSONArray("scopes"));
        // An absent accountName gives a null account; when it is present, accountType must be
        // present too, or getString throws.
        String accountName = json.optString("accountName", null);
        Account account = accountName == null ? null : new Account(accountName, json.getString("accountType"));
        return new GoogleSignInOptions(json.getInt("version"), scopes, account, json.getBoolean("flag4"), json.getBoolean("flag5"),
                json.getBoolean("flag6"), json.optString("string7", null), json.optString("string8", null), null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must reach completeVariableBlock after the last field, so
        // that every field written in between belongs to this object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeParcelableList(parcel, 2, scopes, false);
        SafeParcelWriter.writeParcelable(parcel, 3, account, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 4, flag4);
        SafeParcelWriter.writeBoolean(parcel, 5, flag5);
        SafeParcelWriter.writeBoolean(parcel, 6, flag6);
        SafeParcelWriter.writeString(parcel, 7, string7, false);
        SafeParcelWriter.writeString(parcel, 8, string8, false);
        SafeParcelWriter.writeParcelableList(parcel, 9, entries, false);
        SafeParcelWriter.completeVariableBlock(parcel, start);
    }
}
