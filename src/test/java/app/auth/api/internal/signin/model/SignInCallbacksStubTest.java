/*
 * Feeds transactions to a SignInCallbacksStub the way a remote caller would and checks that each
 * transaction code reaches the matching callback with its arguments intact. Each callback appends
 * a short line to calls, so the final list shows both which callbacks ran and in what order.
 */
package app.auth.api.internal.signin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Parcel;
import android.os.Parcelable;
import app.api.internal.common.service.manager.ConnectionResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInCallbacksStubTest {

    /**
     * Holds one entry for each callback run, in arrival order.
     */
    private final List<String> calls = new ArrayList<>();

    private final SignInCallbacksStub callbacks = new SignInCallbacksStub() {
        // The cast shows that the second argument arrives as an AuthAccountResult. Its
        // connectionResultCode is logged next to the ConnectionResult error code.
        public void onConnectionResult(ConnectionResult c, SignInResult s) { calls.add("result " + c.getErrorCode() + " " + ((AuthAccountResult) s).connectionResultCode); }
        public void onStatus(Status s) { calls.add("status " + s.getStatusCode()); }
        public void onRefresh(SignInResponse r) { calls.add("response " + r.getConnectionResult().getErrorCode()); }
        public void onSignedOut(Status s) { calls.add("signedOut " + s.getStatusCode()); }
        public void onSignIn(Status s, GoogleSignInAccount a) { calls.add("signIn " + s.getStatusCode() + " " + a.email); }
    };

    // Sends the arguments as the remote side writes them (marker 1, then the parcel) and returns
    // whether the stub handled the code.
    private boolean send(int code, Parcelable... args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token comes first, ahead of any arguments, so the stub sees a call written
        // for its own descriptor.
        data.writeInterfaceToken(callbacks.getInterfaceDescriptor());
        for (Parcelable arg : args) {
            data.writeInt(1);
            arg.writeToParcel(data, 0);
        }
        // Rewinds so the stub reads from the token onward.
        data.setDataPosition(0);
        boolean handled = callbacks.transact(code, data, reply, 0);
        reply.setDataPosition(0);
        if (handled) {
            // Rethrows any exception the stub wrote into the reply; this only runs when the code
            // was handled.
            reply.readException();
        }
        return handled;
    }

    @Test
    public void eachCodeReachesItsCallback() throws Exception {
        GoogleSignInAccount account = new GoogleSignInAccount(3, "id", null, "a@b.c", null, null, null, 0L, null, new ArrayList<>(), null, null);
        // ConnectionResult error 2 and AuthAccountResult code 9 show up as "result 2 9".
        send(3, new ConnectionResult(2, null), new AuthAccountResult(1, 9, null));
        send(4, new Status(4));
        send(6, new Status(6));
        send(7, new Status(7), account);
        // Code 8 carries a SignInResponse and reaches onRefresh, which logs the error code 5 of
        // its ConnectionResult.
        send(8, new SignInResponse(1, new ConnectionResult(5, null), null));
        // Code 5 has no handler, so transact returns false and no entry is added.
        assertFalse(send(5));
        // Expects one entry for each handled code, in the order the codes were sent.
        assertEquals(List.of("result 2 9", "status 4", "signedOut 6", "signIn 7 a@b.c", "response 5"), calls);
    }
}
