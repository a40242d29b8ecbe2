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
public class AbstractDataBufferTest {

    @Test
    public void descriptorBuildsItsClientThroughItsBuilder() {
        AbstractDataBuffer.OnCompleteListener client = (AbstractDataBuffer.OnCompleteListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {AbstractDataBuffer.OnCompleteListener.class}, (p, m, a) -> null);
        AbstractDataBuffer.BaseEntityField<AbstractDataBuffer.OnCompleteListener, AbstractDataBuffer.EntityBase.ApiOptions> builder =
                new AbstractDataBuffer.BaseEntityField<AbstractDataBuffer.OnCompleteListener, AbstractDataBuffer.EntityBase.ApiOptions>() {
                    @Override
                    public AbstractDataBuffer.OnCompleteListener buildClient(Context context, Looper looper, ClientConfig config,
                            AbstractDataBuffer.EntityBase.ApiOptions options, GoogleApiClient.ConnectionCallbacks connected,
                            GoogleApiClient.OnConnectionFailedListener failed) {
                        return client;
                    }
                };
        AbstractDataBuffer<AbstractDataBuffer.EntityBase.ApiOptions> api =
                new AbstractDataBuffer<>("Example.API", builder, new AbstractDataBuffer.ContainerSource<>());
        assertSame(client, api.getSimpleClientBuilder().buildClient(RuntimeEnvironment.getApplication(),
                Looper.getMainLooper(), new ClientConfig(), null, null, null));
        assertThrows(NullPointerException.class, () -> new AbstractDataBuffer<>("x", builder, null));
    }
}
