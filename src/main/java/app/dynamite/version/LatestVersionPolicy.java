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
            String str,
            DynamiteModule.VersionPolicy.IVersions tokenBuffer
    ) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult buffer = new DynamiteModule.VersionPolicy.SelectionResult();
        buffer.localVersion = tokenBuffer.wMqkuyEMuyyrmQdsLUuQvJwilWERxU( context, str); // Версия локала
        // Unlike CompareVersionPolicy, the flag is true even when localVersion is non-zero. The
        // local variable mirrors buffer.remoteVersion.
        int remoteVersion = buffer.remoteVersion = tokenBuffer.rfBmiNNMBxXGjrJsKrFifHmZyNqiYy( context, str, true ); // Удаленная версия

        if (buffer.localVersion == 0 && remoteVersion == 0) {
            buffer.selection = 0;
        } else if ( buffer.localVersion < buffer.remoteVersion ) {
            buffer.selection = 1;
        } else {
            buffer.selection = -1;
        }

        return buffer;
    }
}
