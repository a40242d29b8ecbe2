package app.companion.dynamite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the companion service app's module loader: its provider hands back the loader's binder
 * from call(DynamiteModule.LOADER_METHOD) under that key. The loader answers the transactions of
 * app.dynamite.version.DynamiteVersionLoader's proxy: 3 (getVersion) with its loader version and 4
 * (getRemoteVersion: handle, module name, flag) with the version of the module that it offers, 0 for
 * one it doesn't. offer adds a module. Register it under Robolectric with
 * Robolectric.buildContentProvider(ModuleLoaderProvider.class).create(DynamiteModule.LOADER_AUTHORITY).
 */
public class ModuleLoaderProvider extends ContentProvider {
    public static final int LOADER_VERSION = 2;

    private final Map<String, Integer> modules = new HashMap<>();

    private final Binder loader = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 3 && code != 4) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("app.dynamite.version.DynamiteVersionLoader");
            int version = LOADER_VERSION;
            if (code == 4) {
                data.readStrongBinder();
                String name = data.readString();
                synchronized (modules) {
                    version = modules.getOrDefault(name, 0);
                }
            }
            reply.writeNoException();
            reply.writeInt(version);
            return true;
        }
    };

    public void offer(String name, int version) {
        synchronized (modules) {
            modules.put(name, version);
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!DynamiteModule.LOADER_METHOD.equals(method)) {
            return null;
        }
        Bundle result = new Bundle();
        result.putBinder(DynamiteModule.LOADER_METHOD, loader);
        return result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
