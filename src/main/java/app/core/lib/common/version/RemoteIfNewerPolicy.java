/*
 * Chooses between a local and a remote module version by asking the given IVersions, and records
 * both versions and the choice in one new SelectionResult.
 */
package app.core.lib.common.version;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * A tie between versions gives -1 here; 1 needs a strictly higher remote version.
 */
public final class RemoteIfNewerPolicy implements DynamiteModule.VersionPolicy {
   @Override
   public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name,
           DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
      DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
      // The local version is read first because its value decides which flag the remote lookup
      // receives.
      result.localVersion = versions.getLocalVersion(context, name);
      // The boolean argument is true only when no local version exists.
      result.remoteVersion = result.localVersion == 0
              ? versions.getRemoteVersion(context, name, true)
              : versions.getRemoteVersion(context, name, false);

      // Neither version is available.
      if (result.localVersion == 0 && result.remoteVersion == 0) {
         // Both lookups gave 0, so selection stays 0 rather than picking a side.
         result.selection = 0;
      } else if (result.localVersion < result.remoteVersion) {
         // Example: local 3 and remote 3 gives -1, local 3 and remote 4 gives 1, local 0 and
         // remote 2 gives 1.
         result.selection = 1;
      } else {
         // Reached on a tie or when local is higher, including remote 0 with local above 0; for
         // example, local 5 and remote 0 gives -1.
         result.selection = -1;
      }

      return result;
   }
}
