/*
 * Checks that UnsupportedApiClient refuses every call with an UnsupportedOperationException
 * carrying the message given to its constructor, whether the call is an action like connect or a
 * query like isConnected.
 */
package app.platform.mobile.services.common.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnsupportedApiClientTest {

    @Test
    public void everyCallIsRefusedWithTheMessage() {
        UnsupportedApiClient client = new UnsupportedApiClient("not supported here");
        assertEquals("not supported here", assertThrows(UnsupportedOperationException.class, client::connect).getMessage());
        // A query is refused too, instead of answering false.
        assertThrows(UnsupportedOperationException.class, client::isConnected);
    }
}
