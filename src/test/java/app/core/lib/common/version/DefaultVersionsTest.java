/*
 * Checks how DefaultVersions finds a module's local version from its bundled descriptor, and how
 * the version policies choose between local and remote. Selection -1 means local, 1 means remote
 * and 0 means neither. Remote versions come either from the Remote stub, which records the flag it
 * was asked with, or through the companion loader content provider, which must be registered or
 * LatestVersionPolicy fails. testmod is bundled at version 4, while remotemod and absent have no
 * local version.
 */
package app.core.lib.common.version;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import app.companion.dynamite.ModuleLoaderProvider;
import app.dynamite.version.CompareVersionPolicy;
import app.dynamite.version.LatestVersionPolicy;
import app.dynamite.version.LocalFirstVersionPolicy;
import app.dynamite.version.RemoteFirstVersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultVersionsTest {

    /** Local version from the real lookup; remote version given, with the flags it was asked with. */
    static final class Remote implements DynamiteModule.VersionPolicy.IVersions {
        final int remote;
        final List<Boolean> flags = new ArrayList<>();
        final DefaultVersions real = new DefaultVersions();

        Remote(int remote) { this.remote = remote; }

        /**
         * Each remote lookup records its boolean flag before returning the fixed remote version.
         */
        public int getRemoteVersion(Context c, String n, boolean f) { flags.add(f); return remote; }
        public int getLocalVersion(Context c, String n) { return real.getLocalVersion(c, n); }
    }

    @Test
    public void realLocalVersionComesFromTheDescriptor() {
        Application app = RuntimeEnvironment.getApplication();
        DefaultVersions versions = new DefaultVersions();
        assertEquals(4, versions.getLocalVersion(app, "testmod"));
        // A repeated lookup gives the same 4, and an unknown module gives 0.
        assertEquals(4, versions.getLocalVersion(app, "testmod"));
        assertEquals(0, versions.getLocalVersion(app, "absent"));
    }

    @Test
    public void policiesPickByVersions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Remote tie = new Remote(4);
        // Local and remote are both 4. RemoteIfNewerPolicy keeps local (-1) on a tie, while
        // RemoteIfNotOlderPolicy takes remote (1).
        assertEquals(-1, new RemoteIfNewerPolicy().selectModule(app, "testmod", tie).selection);
        assertEquals(1, new RemoteIfNotOlderPolicy().selectModule(app, "testmod", tie).selection);
        Remote onlyRemote = new Remote(2);
        // absent has local version 0, so any remote version above 0 is selected.
        assertEquals(1, new RemoteIfNewerPolicy().selectModule(app, "absent", onlyRemote).selection);
        // With both versions at 0 there is nothing to load, so the selection is 0.
        assertEquals(0, new RemoteIfNotOlderPolicy().selectModule(app, "absent", new Remote(0)).selection);
        // The remote lookup flag was false when testmod had local version 4 and true when absent
        // had local version 0.
        assertArrayEquals(new Object[] {false, true}, new Object[] {tie.flags.get(0), onlyRemote.flags.get(0)});
    }

    /** Selections of one policy for testmod (bundled at 4), remotemod and absent, through the real IVersions. */
    static String picks(DynamiteModule.VersionPolicy policy) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StringBuilder picks = new StringBuilder();
        for (String name : new String[] {"testmod", "remotemod", "absent"}) {
            // Uses a new real DefaultVersions for each module, so remote versions come through the
            // loader provider.
            picks.append(policy.selectModule(app, name, new DefaultVersions()).selection).append(' ');
        }
        return picks.toString().trim();
    }

    @Test
    public void policiesPickThroughTheCompanionLoader() throws Exception {
        // With no loader provider registered yet, asking for remote versions makes
        // LatestVersionPolicy throw a LoadingException.
        assertThrows(DynamiteModule.LoadingException.class, () -> picks(new LatestVersionPolicy()));
        // Registers the companion loader at DynamiteModule.LOADER_AUTHORITY, so the remote lookups
        // below reach it.
        ModuleLoaderProvider loader = Robolectric.buildContentProvider(ModuleLoaderProvider.class)
                .create(DynamiteModule.LOADER_AUTHORITY).get();
        // The loader now offers testmod at 4, which ties with the bundled version, and remotemod
        // at 2.
        loader.offer("testmod", 4);
        loader.offer("remotemod", 2);
        // Policies that need a strictly newer remote keep testmod local. Those that accept an
        // equal one take it remote. Every policy loads remotemod remote and selects nothing for
        // absent.
        assertEquals("-1 1 0", picks(new RemoteIfNewerPolicy()));
        assertEquals("-1 1 0", picks(new LatestVersionPolicy()));
        assertEquals("1 1 0", picks(new RemoteIfNotOlderPolicy()));
        assertEquals("1 1 0", picks(new CompareVersionPolicy()));
        assertEquals("-1 1 0", picks(new LocalFirstVersionPolicy()));
        assertEquals("1 1 0", picks(new RemoteFirstVersionPolicy()));
        // A remote testmod at 5 is now newer than the bundled 4.
        loader.offer("testmod", 5);
        // LatestVersionPolicy now takes testmod remote, where it kept it local at the tie.
        assertEquals("1 1 0", picks(new LatestVersionPolicy()));
    }
}
