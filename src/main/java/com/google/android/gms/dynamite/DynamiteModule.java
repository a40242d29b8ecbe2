/*
 * Finds module versions in two ways. getLocalVersion reads a static VERSION field by reflection
 * from a descriptor class in the caller's class loader, falling back to 0. getRemoteVersion asks
 * the companion app's content provider for a loader binder and then calls it, passing the context
 * wrapped as a binder handle. VersionPolicy lets a caller choose between the two versions through
 * IVersions and report its choice in SelectionResult.
 */
package com.google.android.gms.dynamite;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import app.dynamite.version.DynamiteVersionLoader;
import app.fragment.IObjectWrapper;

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
      // A module named maps gives app.dynamite.descriptors.maps.ModuleDescriptor.
      String descriptor = "app.dynamite.descriptors." + name + ".ModuleDescriptor";
      try {
         Field version = context.getClassLoader().loadClass(descriptor).getDeclaredField("VERSION");
         // A null target works only because the field is static; only the three caught exceptions
         // turn into 0.
         return version.getInt(null);
      } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
         return 0;
      }
   }

   /** Provider of the companion app whose call(LOADER_METHOD) hands back the loader's binder under that key. */
   public static final String LOADER_AUTHORITY = "app.companion.dynamite";
   /**
    * Also the bundle key under which the loader's binder comes back.
    */
   public static final String LOADER_METHOD = "loader";

   /**
    * Version of the module that the companion app's loader offers, asked from the caller's thread. No
    * loader, or a failed call to it, gives LoadingException.
    */
   public static int getRemoteVersion(Context context, String name, boolean flag) throws LoadingException {
      // The loader is looked up again on every call; nothing is cached.
      DynamiteVersionLoader loader = loader(context);
      if (loader == null) {
         throw new LoadingException("No module loader for " + name);
      }
      try {
         // A blocking binder call on the caller's thread, which waits until the loader answers.
         return loader.getRemoteVersion(new ContextHandle(context), name, flag);
      } catch (RemoteException e) {
         throw new LoadingException("Module loader failed for " + name);
      }
   }

   private static DynamiteVersionLoader loader(Context context) {
      Bundle result;
      try {
         result = context.getContentResolver().call(Uri.parse("content://" + LOADER_AUTHORITY), LOADER_METHOD, null, null);
      } catch (IllegalArgumentException e) {
         // The companion app's provider is not installed.
         return null;
      }
      // A null bundle or an absent binder gives a null loader, since generated asInterface returns
      // null for null, and getRemoteVersion then throws LoadingException.
      return result == null ? null : DynamiteVersionLoader.Stub.asInterface(result.getBinder(LOADER_METHOD));
   }

   /** The caller's context, handed to the loader as a binder handle. */
   static final class ContextHandle extends IObjectWrapper.Stub {
      final Context context;

      ContextHandle(Context context) {
         this.context = context;
      }
   }

   public static class LoadingException extends Exception {
      public LoadingException(String message) {
         super(message);
      }
   }

   public interface VersionPolicy {
      /**
       * Receives IVersions so that the policy can ask for either version only when it needs it.
       */
      SelectionResult selectModule(Context context, String name, IVersions versions) throws LoadingException;

      interface IVersions {
         /** Remote version; flag as the policy gives it. */
         int getRemoteVersion(Context context, String name, boolean flag) throws LoadingException;

         int getLocalVersion(Context context, String name);
      }

      /** selection: -1 local, 0 none, 1 remote. */
      class SelectionResult {
         public int localVersion;
         public int remoteVersion;
         /**
          * An int field defaults to 0, so a result the policy leaves unset means no module.
          */
         public int selection;
      }
   }
}
