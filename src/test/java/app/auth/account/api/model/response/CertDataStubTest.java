/*
 * Checks the Binder plumbing for CertData: how asInterface picks between a local stub and a proxy,
 * how proxy calls reach the stub through transact, and how an unknown transaction code is handled.
 */
package app.auth.account.api.model.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import app.fragment.IObjectWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertDataStubTest {

    @Test
    public void proxyCallsReachTheStub() throws Exception {
        // An empty IObjectWrapper stub gives a distinct object whose identity can be checked after
        // it passes through the proxy.
        IObjectWrapper handle = new IObjectWrapper.Stub() {};
        CertDataStub stub = new CertDataStub() {
            @Override public IObjectWrapper getCertResult() { return handle; }
            @Override public int getStatusCode() { return 7; }
        };
        // When the binder is the stub itself, asInterface hands back that same object with no
        // proxy wrapped around it.
        assertSame(stub, CertDataStub.asInterface(stub));
        // A bare Binder has no local CertData interface, so it gets wrapped in a CertDataProxy.
        assertTrue(CertDataStub.asInterface(new Binder()) instanceof CertDataProxy);

        // The proxy sends each call through the stub's transact, so getting back the same handle
        // and the code 7 shows that both sides marshal the values the same way.
        CertData proxy = new CertDataProxy(stub);
        assertSame(handle, proxy.getCertResult());
        assertEquals(7, proxy.getStatusCode());

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.common.internal.ICertData");
        // Code 3 is not a transaction the stub answers, so transact returns false even though a
        // valid interface token was written first.
        assertFalse(stub.transact(3, data, Parcel.obtain(), 0));
    }
}
