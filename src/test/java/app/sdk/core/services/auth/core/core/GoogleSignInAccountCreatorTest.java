/*
 * Checks that the parcel creators of GoogleSignInAccount and GoogleSignInOptions rebuild objects
 * from a field-tagged parcel layout. The first test writes the layout by hand with
 * SafeParcelWriter, with fields out of order and one unknown field, then checks every field and
 * that the creator consumed exactly its own block. The second test round-trips options through
 * their own writeToParcel and CREATOR and compares each field.
 */
package app.sdk.core.services.auth.core.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;

import app.auth.account.api.model.response.parcel.SafeParcelWriter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInAccountCreatorTest {

    @Test
    public void readsAccountFieldsInAnyOrderSkippingUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        // The returned start position is handed to completeVariableBlock once all fields are
        // written, so the block's total size can be filled in after the fact.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 4, "a@b.c", false);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        // Field 99 means nothing to the account, so the creator has to step over it by its
        // recorded size rather than fail or misread the fields after it.
        SafeParcelWriter.writeString(parcel, 99, "ignored", false);
        SafeParcelWriter.writeString(parcel, 2, "id-1", false);
        SafeParcelWriter.writeParcelable(parcel, 6, Uri.parse("https://example.org/p.png"), 0, false);
        SafeParcelWriter.writeLong(parcel, 8, 77L);
        SafeParcelWriter.writeParcelableList(parcel, 10, Arrays.asList(new Scope("email"), new Scope("openid")), false);
        SafeParcelWriter.writeString(parcel, 12, "obf", false);
        SafeParcelWriter.completeVariableBlock(parcel, start);
        // This int sits outside the object block, so reading 42 back after createFromParcel proves
        // the creator stopped exactly at the block's end.
        parcel.writeInt(42);
        // Rewinds to the start so the creator reads from the header onward.
        parcel.setDataPosition(0);

        GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        assertEquals(42, parcel.readInt());
        parcel.recycle();
        assertEquals(3, account.versionCode);
        assertEquals("id-1", account.getId());
        assertEquals("a@b.c", account.email);
        // No written field carried the id token, so it keeps its null default.
        assertNull(account.idToken);
        assertEquals("https://example.org/p.png", account.photoUrl.toString());
        assertEquals(77L, account.expirationTime);
        // Index 1 checks that list order survives: "email" first, then "openid".
        assertEquals("openid", account.scopes.get(1).getScopeUri());
        assertEquals("obf", account.obfuscatedId);
    }

    @Test
    public void optionsComeBackThroughTheirCreator() {
        // The asserts below read the three booleans back as flag4, flag5 and flag6 (true, false,
        // true), and the two trailing strings as string7 and string8.
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(Arrays.asList(new Scope("profile"))),
                new Account("a@b.c", "example"), true, false, true, "server", null, null);
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        GoogleSignInOptions read = GoogleSignInOptions.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(3, read.version);
        assertEquals("profile", read.scopes.get(0).getScopeUri());
        // Account is compared with equals, so a rebuilt copy with the same name and type passes.
        assertEquals(options.account, read.account);
        assertTrue(read.flag4);
        assertFalse(read.flag5);
        assertTrue(read.flag6);
        assertEquals("server", read.string7);
        assertNull(read.string8);
    }
}
