/*
 * Runs four version policies over fixed local and remote versions and checks each outcome as one
 * "local/remote:selection" string. The cases cover a newer remote, a tie, a missing side and both
 * sides missing.
 */
package app.dynamite.version;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LatestVersionPolicyTest {

    /** Given versions; a remote query returns the version plus 100 when asked with the flag off. */
    static DynamiteModule.VersionPolicy.IVersions versions(int local, int remote) {
        return new DynamiteModule.VersionPolicy.IVersions() {
            public int getRemoteVersion(Context c, String n, boolean f) { return f ? remote : remote + 100; }
            public int getLocalVersion(Context c, String n) { return local; }
        };
    }

    /**
     * Formats the selection result so a whole case fits one string comparison.
     */
    static String pick(DynamiteModule.VersionPolicy policy, int local, int remote) throws Exception {
        SelectionResult r = policy.selectModule(RuntimeEnvironment.getApplication(), "m", versions(local, remote));
        return r.localVersion + "/" + r.remoteVersion + ":" + r.selection;
    }

    @Test
    public void eachPolicyPicksLocalRemoteOrNone() throws Exception {
        // LatestVersionPolicy: remote 4 against local 3 gives 1, a tie of 3 and 3 gives -1 with
        // both versions kept, and 0 with 0 gives 0.
        assertEquals("3/4:1", pick(new LatestVersionPolicy(), 3, 4));
        assertEquals("3/3:-1", pick(new LatestVersionPolicy(), 3, 3));
        assertEquals("0/0:0", pick(new LatestVersionPolicy(), 0, 0));
        // CompareVersionPolicy queries with the flag off, so remote 3 is read as 103 and gives 1,
        // and 104 against local 200 gives -1; with local 0, remote 2 comes back without the
        // offset.
        assertEquals("3/103:1", pick(new CompareVersionPolicy(), 3, 3));
        assertEquals("200/104:-1", pick(new CompareVersionPolicy(), 200, 4));
        assertEquals("0/2:1", pick(new CompareVersionPolicy(), 0, 2));
        // LocalFirstVersionPolicy keeps any local version and reports the remote as 0; only local
        // 0 makes it take the remote 9.
        assertEquals("3/0:-1", pick(new LocalFirstVersionPolicy(), 3, 9));
        assertEquals("0/9:1", pick(new LocalFirstVersionPolicy(), 0, 9));
        // RemoteFirstVersionPolicy takes a nonzero remote and reports local as 0; with remote 0 it
        // keeps local 3, and with neither version present it gives 0.
        assertEquals("0/9:1", pick(new RemoteFirstVersionPolicy(), 3, 9));
        assertEquals("3/0:-1", pick(new RemoteFirstVersionPolicy(), 3, 0));
        assertEquals("0/0:0", pick(new RemoteFirstVersionPolicy(), 0, 0));
    }
}
