package app.dynamite.version;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Предпочитает локальный модуль.
 * Если локальный модуль представлен, возвращает результат -1.
 * Если локальный модуль отсутствует, а загружаемый - доступен для загрузки, возвращает результат 1.
 * Иначе возвращает результат 0.
 */
public final class LocalFirstVersionPolicy implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(
            Context context,
            String name,
            DynamiteModule.VersionPolicy.IVersions versions
    ) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.getLocalVersion(context, name); // Версия локального модуля
        if (result.localVersion != 0) {
            // The second query is skipped here, so remoteVersion stays at its default.
            result.selection = -1;
        } else {
            result.remoteVersion = versions.getRemoteVersion(context, name, true); // Версия загружаемого модуля
            if (result.remoteVersion != 0) {
                result.selection = 1;
            }
        }
        // When both values are 0, selection is never assigned and keeps its default, which gives
        // the documented result 0.
        return result;
    }
}
