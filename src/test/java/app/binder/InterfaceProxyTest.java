/*
 * Drives an InterfaceProxy against a local InterfaceStub. It covers a two-way call with a result,
 * a call whose reply carries an exception, a one-way call without a reply, and a call refused
 * because the proxy uses a different interface token.
 */
package app.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterfaceProxyTest {

    /**
     * The token both proxy and stub use in the passing test; the refusal test gives the proxy a
     * different one.
     */
    private static final String TOKEN = "test.IAdder";

    /** A stub that adds the two ints of code 1, fails code 3 and keeps the int of one-way code 4. */
    private static final class AdderStub extends InterfaceStub {
        /**
         * Records the int from the last one-way call so the test can see that the call arrived.
         */
        int kept;

        AdderStub() {
            super(TOKEN);
        }

        @Override
        public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code == 1) {
                int sum = data.readInt() + data.readInt();
                // The no-exception marker goes in before the result, so the proxy can check it
                // before the caller reads the int.
                reply.writeNoException();
                reply.writeInt(sum);
                return true;
            }
            if (code == 4) {
                kept = data.readInt();
                // A one-way call writes nothing into the reply.
                return true;
            }
            if (code == 3) {
                reply.writeException(new IllegalStateException("refused"));
                return true;
            }
            // Unknown codes are reported as unhandled.
            return false;
        }
    }

    @Test
    public void callThroughProxyReachesStubAndReplies() throws Exception {
        AdderStub stub = new AdderStub();
        // A stub answers queryLocalInterface for its own token with itself.
        assertSame(stub, stub.queryLocalInterface(TOKEN));
        InterfaceProxy proxy = new InterfaceProxy(stub, TOKEN);
        assertSame(stub, proxy.asBinder());

        // obtainData gives a parcel for the arguments; the refusal test shows the token check
        // depends on it.
        Parcel data = proxy.obtainData();
        data.writeInt(2);
        data.writeInt(40);
        // 2 + 40 = 42. The reply can be read straight away, so the proxy has already read the
        // no-exception marker.
        Parcel reply = proxy.transactForReply(1, data);
        assertEquals(42, reply.readInt());
        // The caller owns the reply parcel and recycles it.
        reply.recycle();

        // transactChecked turns the exception written by the stub into a thrown
        // IllegalStateException on the caller's side.
        assertThrows(IllegalStateException.class, () -> proxy.transactChecked(3, proxy.obtainData()));

        Parcel oneway = proxy.obtainData();
        oneway.writeInt(7);
        proxy.sendOneway(4, oneway);
        // The one-way call reached the stub before sendOneway returned, since kept is checked
        // right after.
        assertEquals(7, stub.kept);
    }

    @Test
    public void stubRefusesAWrongInterfaceToken() {
        InterfaceProxy proxy = new InterfaceProxy(new AdderStub(), "other.IThing");
        // The stub refuses the mismatched token with SecurityException.
        assertThrows(SecurityException.class, () -> proxy.transactForReply(1, proxy.obtainData()));
    }
}
