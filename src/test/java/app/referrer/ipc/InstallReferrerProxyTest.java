/*
 * Checks InstallReferrerProxy against an in-process InstallReferrerServiceBinder. request() builds
 * a parcel from the proxy's header and a bundle holding the package name, transactForReply sends
 * it and returns the reply, and ParcelCodec reads the answering bundle back. A package the service
 * has no record for makes the call throw IllegalStateException, carried back through the reply.
 */
package app.referrer.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import store.referrer.InstallReferrerServiceBinder;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerProxyTest {

    private static Parcel request(InstallReferrerProxy proxy, String packageName) {
        // Starts from the proxy's own request parcel, then appends the bundle using the same
        // nullable-parcelable encoding the reply is read with.
        Parcel data = proxy.createRequestParcel();
        Bundle body = new Bundle();
        body.putString("package_name", packageName);
        ParcelCodec.writeNullableParcelable(data, body);
        return data;
    }

    @Test
    public void requestReachesTheServiceAndItsBundleIsReadBack() throws Exception {
        InstallReferrerServiceBinder service = new InstallReferrerServiceBinder();
        // Records a referrer for app.demo with the timestamps 100 and 160; the answer's begin
        // timestamp is 160, the second of the two.
        service.recordInstall("app.demo", "utm_source=mail", 100L, 160L);
        InstallReferrerProxy proxy = new InstallReferrerProxy(service);
        Parcel reply = proxy.transactForReply(request(proxy, "app.demo"));
        Bundle answer = ParcelCodec.readNullableParcelable(reply, Bundle.CREATOR);
        // The reply is recycled once it has been read, since the bundle already holds its values.
        reply.recycle();
        assertEquals("utm_source=mail", answer.getString("install_referrer"));
        assertEquals(160L, answer.getLong("install_begin_timestamp_seconds"));
        try {
            proxy.transactForReply(request(proxy, "app.other"));
            fail();
        } catch (IllegalStateException expected) {
            // the service's error comes back through the reply
        }
    }
}
