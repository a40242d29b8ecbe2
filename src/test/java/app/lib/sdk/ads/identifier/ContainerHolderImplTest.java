/*
 * Drives ContainerHolderImpl through each source it can settle from: a local ContainerServer, the
 * saved copy on disk, the app's raw resource, a missing resource, and finally the preview
 * override. Every holder shares one ContainerManager whose scheduler points at the test server.
 * ContainerTestHost.result pumps the main looper until each pending load is ready. The steps must
 * run in this order, because the disk case depends on the file that the server case saved, and the
 * finally block clears process-wide state so later tests start clean.
 */
package app.lib.sdk.ads.identifier;

import static app.lib.sdk.ads.identifier.ContainerTestHost.RAW;
import static app.lib.sdk.ads.identifier.ContainerTestHost.result;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import app.ads.identifier.CacheWriter;
import app.ads.identifier.ContainerHolderFactory;
import app.ads.identifier.ToggleController;
import app.ads.sdk.internal.identifier.ContainerManager;
import app.ads.sdk.internal.identifier.PreviewState;
import app.vendor.android.ads.identifier.DataLayer;
import containers.ContainerServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerHolderImplTest {

    @Test
    public void settlesWithTheServersTheSavedAndTheDefaultContainer() throws Exception {
        Context app = ContainerTestHost.app();
        try (ContainerServer server = new ContainerServer()) {
            server.publish("C-1", "1", "{\"version\":\"1\",\"values\":{\"color\":\"blue\"}}".getBytes(UTF_8));
            // Version 2 is only held, not published, so the first load sees blue from version 1
            // and only the preview at the end asks for version 2.
            server.hold("C-1", "2", "{\"version\":\"2\",\"values\":{\"color\":\"green\"}}".getBytes(UTF_8));
            ContainerManager source = new ContainerManager(app, new ContainerHolderFactory(),
                    new DataLayer(new CacheWriter(app)), ToggleController.getDispatcher());
            // Points the shared scheduler at the local server; every holder below is given this
            // same scheduler.
            source.scheduler.serverAddress = server.address();

            // No saved copy yet: the server's container, which is then saved.
            ContainerHolderImpl fromServer = new ContainerHolderImpl(app, source, null, "C-1", 0, source.scheduler);
            fromServer.load();
            assertEquals("blue", result(fromServer).request.entry.values.getString("color"));
            File saved = new File(app.getDir("containers", Context.MODE_PRIVATE), "C-1");
            // The saved file may appear after the result settles, so the test polls up to 500
            // times at 10 ms each, about five seconds, before closing the server; without this
            // wait the disk load could find nothing.
            for (int i = 0; i < 500 && !saved.exists(); i++) {
                Thread.sleep(10);
            }

            // The saved copy, while the server is gone.
            server.close();
            ContainerHolderImpl fromDisk = new ContainerHolderImpl(app, source, null, "C-1", 0, source.scheduler);
            fromDisk.load();
            // With the server closed, the version can only come from the saved file, and that file
            // holds version 1.
            assertEquals("1", result(fromDisk).request.entry.version);

            // RAW is the id that ContainerTestHost.app answers with the test's default.json, so
            // loadDefault reads that file.
            ContainerHolderImpl fromRaw = new ContainerHolderImpl(app, source, null, "C-2", RAW, source.scheduler);
            fromRaw.loadDefault();
            assertEquals(3, result(fromRaw).request.entry.values.getInt("size"));
            // A raw resource that the app does not have.
            ContainerHolderImpl missing = new ContainerHolderImpl(app, source, null, "C-3", 0, source.scheduler);
            missing.loadDefault();
            // For id 0, which the app cannot open, the holder settles with status code 10 and
            // keeps no container version.
            assertEquals(10, result(missing).getStatus().getStatusCode());
            assertNull(missing.getContainerVersion());

            // A holder made while the app previews version 2 of its container asks for that version.
            assertTrue(PreviewState.getInstance().setPreview(Uri.parse("app://preview?id=C-1&version=2")));
            // The version is asked right after construction, with no load, and already reflects
            // the preview set just above.
            assertEquals("2", new ContainerHolderImpl(app, source, null, "C-1", 0, source.scheduler).getContainerVersion());
        } finally {
            // Runs even when an assert fails, so the cached manager, the preview and the poller
            // thread never leak into the next test.
            ContainerTestHost.reset();
        }
    }
}
