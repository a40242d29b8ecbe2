/*
 * Picks a module version from the local and remote numbers reported by an IVersions, storing both
 * and the choice in a new SelectionResult; a LoadingException from either lookup propagates.
 */
package app.core.lib.common.version;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Selection is 0 only when both versions are 0, otherwise 1 whenever remote is at least local, so
 * a tie gives 1.
 */
public final class RemoteIfNotOlderPolicy implements DynamiteModule.VersionPolicy {
   @Override
   public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String name,
           DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
      DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
      result.localVersion = versions.getLocalVersion(context, name);
      // The flag here is always true, whatever the local version is.
      result.remoteVersion = versions.getRemoteVersion(context, name, true);

      // Neither version is available.
      if (result.localVersion == 0 && result.remoteVersion == 0) {
         result.selection = 0;
      } else if (result.remoteVersion >= result.localVersion) {
         // Example: local 3 and remote 3 gives 1, and local 0 and remote 2 also gives 1.
         result.selection = 1;
      } else {
         // Only when local is strictly higher; for example, local 4 and remote 3 gives -1.
         result.selection = -1;
      }

      return result;
   }
}
