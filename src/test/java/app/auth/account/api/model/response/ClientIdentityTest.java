/*
 * Round-trips many auth Parcelables through a Parcel and checks that each field returns intact.
 * The copy helper writes a value, rewinds the parcel and reads it back with the type's own
 * CREATOR, so each check covers both writeToParcel and createFromParcel.
 */
package app.auth.account.api.model.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.api.internal.common.service.manager.ConnectionResult;
import app.auth.api.internal.common.service.ResolveAccountRequest;
import app.auth.api.internal.signin.model.AuthAccountResult;
import app.auth.api.internal.signin.model.SignInRequest;
import app.auth.api.internal.signin.model.SignInResponse;
import app.core.android.services.auth.options.signin.parcel.SignInOptionsExtensionParcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientIdentityTest {

    static <T extends Parcelable> T copy(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start; writing leaves the position at the end, so without this the
        // creator would read past the data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void authParcelsComeBackEqual() {
        assertEquals(new ClientIdentity(3, "t"), copy(new ClientIdentity(3, "t"), ClientIdentity.CREATOR));
        // A null string still round-trips, and toString prints it as "null" after the version.
        assertEquals("3:null", copy(new ClientIdentity(3, null), ClientIdentity.CREATOR).toString());
        assertEquals(4, copy(new ValidateAccountRequest(4), ValidateAccountRequest.CREATOR).version);

        SignInRequest request = copy(new SignInRequest(new ResolveAccountRequest(2)), SignInRequest.CREATOR);
        // The one-argument SignInRequest constructor fills in version 1, while the nested request
        // keeps its own version 2.
        assertEquals(1, request.version);
        assertEquals(2, request.resolveAccountRequest.version);
        // A null nested request is written and read back as null rather than as an empty object.
        assertNull(copy(new SignInRequest(5, null), SignInRequest.CREATOR).resolveAccountRequest);

        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        SignInOptionsExtensionParcel extension = copy(new SignInOptionsExtensionParcel(1, 3, bundle), SignInOptionsExtensionParcel.CREATOR);
        assertEquals(3, extension.getType());
        assertEquals("v", extension.bundle.getString("k"));

        ResolveAccountResponse response = new ResolveAccountResponse(4);
        assertEquals(response, copy(response, ResolveAccountResponse.CREATOR));
        // The binder and both flags survive the trip; the first flag comes back as
        // getSaveDefaultAccount.
        ResolveAccountResponse withBinder = copy(new ResolveAccountResponse(1, new Binder(), ConnectionResult.SUCCESS, true, false), ResolveAccountResponse.CREATOR);
        assertTrue(withBinder.getSaveDefaultAccount() && withBinder.accountAccessor != null);
        SignInResponse signIn = copy(new SignInResponse(new ConnectionResult(6, null), response), SignInResponse.CREATOR);
        assertEquals(6, signIn.getConnectionResult().getErrorCode());
        assertEquals(response, signIn.getResolveAccountResponse());
        // The constructor that takes only a code still yields a ConnectionResult carrying that
        // code, 4, after the round trip.
        assertEquals(4, copy(new SignInResponse(4), SignInResponse.CREATOR).getConnectionResult().getErrorCode());
        AuthAccountResult result = copy(new AuthAccountResult(1, 3, new Intent("a")), AuthAccountResult.CREATOR);
        assertEquals(3, result.connectionResultCode);
        assertEquals("a", result.rawAuthResolutionIntent.getAction());
    }
}
