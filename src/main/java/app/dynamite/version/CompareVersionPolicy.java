package app.dynamite.version;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Сравнивает версии локального и загружаемого модулей.
 * Если обе версии равны 0, возвращает результат 0.
 * Если версия загружаемого модуля меньше локальной, возвращает результат -1, иначе 1.
 * Версия загружаемого модуля запрашивается с флагом true, только если локального модуля нет.
 */
public final class CompareVersionPolicy implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(
            Context context,
            String name,
            DynamiteModule.VersionPolicy.IVersions versions
    ) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.getLocalVersion(context, name);
        // Both branches assign remoteVersion, so the comparison below always sees a queried value.
        result.remoteVersion = result.localVersion == 0 // Не указана версия локального модуля
                ? versions.getRemoteVersion(context, name, true)
                : versions.getRemoteVersion(context, name, false);

        // Определение результата выбора
        if (result.localVersion != 0 || result.remoteVersion != 0) {
            // Equal non-zero versions select 1 here. For example, local 5 and remote 5 give 1,
            // while LatestVersionPolicy gives -1 for the same pair.
            if (result.remoteVersion < result.localVersion) {
                result.selection = -1;
            } else {
                result.selection = 1;
            }
        } else {
            // Only the both-zero case lands here. Local 0 with remote 3 takes the branch above and
            // gives 1.
            result.selection = 0;
        }
        return result;
    }
}
