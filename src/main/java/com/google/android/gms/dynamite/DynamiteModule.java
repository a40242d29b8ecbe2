package com.google.android.gms.dynamite;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * Loader of dynamic modules: the local version comes from the module's descriptor class in the
 * caller's class loader, the remote version from the companion app's module loader.
 */
public final class DynamiteModule {
   /**
    * Version of the module bundled with the caller: the static int VERSION of the class
    * app.dynamite.descriptors.<name>.ModuleDescriptor, 0 when there is none.
    */
   public static int getLocalVersion(Context context, String name) {
      String descriptor = "app.dynamite.descriptors." + name + ".ModuleDescriptor";
      try {
         Field version = context.getClassLoader().loadClass(descriptor).getDeclaredField("VERSION");
         return version.getInt(null);
      } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
         return 0;
      }
   }

   /**
    * Version of the module that the companion app's loader offers. The project has the loader's binder
    * interface (app.dynamite.version.DynamiteVersionLoader) but no proxy or binding for it, so no loader
    * is reached and the lookup fails as an unavailable loader does.
    */
   public static int JqYOOozxwEVaUynwszPLfDpcbXTgeH(Context context, String name, boolean flag) throws LoadingException {
      throw new LoadingException("No module loader for " + name);
   }

   public static class LoadingException extends Exception {
      public LoadingException(String message) {
         super(message);
      }
   }

   public interface VersionPolicy {
      SelectionResult selectModule(Context context, String name, IVersions versions) throws LoadingException;

      interface IVersions {
         /** Remote version; flag as the policy gives it. */
         int rfBmiNNMBxXGjrJsKrFifHmZyNqiYy(Context context, String name, boolean flag) throws LoadingException;

         int getLocalVersion(Context context, String name);

         /** The local version under the name the policies call. */
         default int wMqkuyEMuyyrmQdsLUuQvJwilWERxU(Context context, String name) {
            return getLocalVersion(context, name);
         }
      }

      /** selection: -1 local, 0 none, 1 remote. */
      class SelectionResult {
         public int localVersion;
         public int remoteVersion;
         public int selection;
      }
   }
}
