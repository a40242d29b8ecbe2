package app.dynamite.version;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Выбирает модуль с большей версией.
 * Если версия загружаемого модуля больше локальной, возвращает результат 1, иначе -1.
 * Если обе версии равны 0, возвращает результат 0.
 */
public final class LatestVersionPolicy implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(
            Context context,
            String name,
            DynamiteModule.VersionPolicy.IVersions versions
    ) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.getLocalVersion( context, name); // Версия локала
        // Unlike CompareVersionPolicy, the flag is true even when localVersion is non-zero.
        result.remoteVersion = versions.getRemoteVersion( context, name, true ); // Удаленная версия

        if (result.localVersion == 0 && result.remoteVersion == 0) {
            result.selection = 0;
        } else if ( result.localVersion < result.remoteVersion ) {
            result.selection = 1;
        } else {
            result.selection = -1;
        }

        return result;
    }
}
