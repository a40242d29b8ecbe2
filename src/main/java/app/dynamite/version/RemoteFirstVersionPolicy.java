package app.dynamite.version;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Предпочитает загружаемый модуль.
 * Если загружаемый модуль доступен, возвращает результат 1.
 * Если загружаемого модуля нет, а локальный - представлен, возвращает результат -1.
 * Иначе возвращает результат 0.
 */
public final class RemoteFirstVersionPolicy implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(
            Context context,
            String name,
            DynamiteModule.VersionPolicy.IVersions versions
    )  throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.remoteVersion = versions.getRemoteVersion(context, name, true); // Версия загружаемого модуля
        // A non-zero remote value wins without calling getLocalVersion, so
        // localVersion then stays at its default.
        if (result.remoteVersion != 0) {
            result.selection = 1;
        } else {
            result.localVersion = versions.getLocalVersion(context, name); // Версия локального модуля
            if (result.localVersion != 0) {
                result.selection = -1;
            }
        }
        // If both are 0, selection is left unassigned at its default, the documented 0.
        return result;
    }
}
