/*
 * Checks that an Api descriptor hands back the client builder it was given, so building through
 * the descriptor returns exactly what that builder makes. It also checks that the constructor
 * rejects a null client key.
 */
package app.core.platform.service.common.api;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.platform.service.common.internal.ClientConfig;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Test
    public void descriptorBuildsItsClientThroughItsBuilder() {
        // The proxy answers every interface call with null; the test only needs an Api.Client
        // instance whose identity can be compared.
        Api.Client client = (Api.Client) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {Api.Client.class}, (p, m, a) -> null);
        Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.HasOptions> builder =
                new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.HasOptions>() {
                    @Override
                    public Api.Client buildClient(Context context, Looper looper, ClientConfig config,
                            Api.ApiOptions.HasOptions options, GoogleApiClient.ConnectionCallbacks connected,
                            GoogleApiClient.OnConnectionFailedListener failed) {
                        return client;
                    }
                };
        Api<Api.ApiOptions.HasOptions> api =
                new Api<>("Example.API", builder, new Api.ClientKey<>());
        // Null options and callbacks are fine here because the builder above ignores every
        // argument and returns its fixed client, which assertSame then matches by identity.
        assertSame(client, api.getClientBuilder().buildClient(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), new ClientConfig(), null, null, null));
        // A null key must throw NullPointerException even though the name and builder are valid.
        assertThrows(NullPointerException.class, () -> new Api<>("x", builder, null));
    }
}
