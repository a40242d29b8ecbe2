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
            String str,
            DynamiteModule.VersionPolicy.IVersions tokenBuffer
    ) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult buffer = new DynamiteModule.VersionPolicy.SelectionResult();
        buffer.localVersion = tokenBuffer.wMqkuyEMuyyrmQdsLUuQvJwilWERxU(context, str);
        // Both branches assign remoteVersion, so the comparison below always sees a queried value.
        buffer.remoteVersion = buffer.localVersion == 0 // Не указана версия локального модуля
                ? tokenBuffer.rfBmiNNMBxXGjrJsKrFifHmZyNqiYy(context, str, true)
                : tokenBuffer.rfBmiNNMBxXGjrJsKrFifHmZyNqiYy(context, str, false);

        // Определение результата выбора
        if (buffer.localVersion != 0 || buffer.remoteVersion != 0) {
            // Equal non-zero versions select 1 here. For example, local 5 and remote 5 give 1,
            // while LatestVersionPolicy gives -1 for the same pair.
            if (buffer.remoteVersion < buffer.localVersion) {
                buffer.selection = -1;
            } else {
                buffer.selection = 1;
            }
        } else {
            // Only the both-zero case lands here. Local 0 with remote 3 takes the branch above and
            // gives 1.
            buffer.selection = 0;
        }
        return buffer;
    }
}
