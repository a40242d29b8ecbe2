/*
 * Implements the IVersions lookups that a DynamiteModule.VersionPolicy consults; it keeps no
 * state, so every call queries DynamiteModule again.
 */
package app.core.lib.common.version;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Forwards both lookups unchanged to DynamiteModule's static methods, including the boolean flag.
 */
public final class DefaultVersions implements DynamiteModule.VersionPolicy.IVersions {
   @Override
   public final int getRemoteVersion(Context context, String name, boolean remote)
           throws DynamiteModule.LoadingException {
      // A LoadingException from this lookup propagates to the calling policy; the local lookup
      // declares no checked exception.
      return DynamiteModule.getRemoteVersion(context, name, remote);
   }

   @Override
   public final int getLocalVersion(Context context, String name) {
      return DynamiteModule.getLocalVersion(context, name);
   }
}
