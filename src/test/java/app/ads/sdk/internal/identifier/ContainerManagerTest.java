/*
 * Runs ContainerManager end to end against a local ContainerServer. The test loads a default and a
 * remote container, pushes a data-layer event to both, applies a preview that swaps in a newer
 * version, and removes the containers. ContainerManager is a process-wide instance, so the finally
 * block resets the test host whatever happens.
 */
package app.ads.sdk.internal.identifier;

import static app.lib.sdk.ads.identifier.ContainerTestHost.RAW;
import static app.lib.sdk.ads.identifier.ContainerTestHost.result;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.lib.sdk.ads.identifier.ContainerResult;
import app.lib.sdk.ads.identifier.ContainerTestHost;
import containers.ContainerServer;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerManagerTest {

    @Test
    public void loadsContainersAndHandsThemEventsAndPreviews() throws Exception {
        // try-with-resources shuts the local server down even when an assertion fails.
        try (ContainerServer server = new ContainerServer()) {
            server.publish("C-2", "7", "{\"version\":\"7\",\"values\":{\"color\":\"blue\"}}".getBytes(UTF_8));
            // Version 8 is held back and is not what a normal load returns. The assertions show
            // the load gets version 7, and only the preview brings in version 8.
            server.hold("C-2", "8", "{\"version\":\"8\",\"values\":{\"color\":\"green\"}}".getBytes(UTF_8));
            ContainerManager source = ContainerManager.getInstance(ContainerTestHost.app());
            // Points the manager's scheduler at the local server instead of a real address.
            source.scheduler.serverAddress = server.address();

            // The default load of C-1 reads the "color" value red, with no request to the server.
            ContainerResult first = result(source.loadDefaultContainer("C-1", RAW));
            assertEquals("red", first.request.entry.values.getString("color"));
            ContainerResult second = result(source.loadRemoteContainer("C-2", RAW));
            assertEquals("blue", second.request.entry.values.getString("color"));
            // An id that the server does not hold, with no default container: a failed result.
            assertEquals(8, result(source.loadRemoteContainer("C-9", 0)).getStatus().getStatusCode());

            // A single data-layer push reaches every loaded container, so both record "open".
            source.getDataLayer().push(Collections.singletonMap("event", "open"));
            assertEquals(List.of("open"), first.container.events);
            assertEquals(List.of("open"), second.container.events);

            // A preview URI with another host is not handled, and the call returns false.
            assertFalse(source.handlePreview(Uri.parse("app://elsewhere?id=C-2")));
            assertTrue(source.handlePreview(Uri.parse("app://preview?id=C-2&version=8")));
            // The preview is applied in the background, so the test polls for up to about 5
            // seconds (500 × 10 ms) until the version changes from "7".
            for (int i = 0; i < 500 && second.request.entry.version.equals("7"); i++) {
                Thread.sleep(10);
            }
            assertEquals("green", second.request.entry.values.getString("color"));
            assertNull(first.container.getValue());

            first.release();
            // After release, the first container is no longer registered, so removing it returns
            // false, while the second is still there.
            assertFalse(source.removeContainer(first.container));
            assertTrue(source.removeContainer(second.container));
        } finally {
            ContainerTestHost.reset();
        }
    }
}
