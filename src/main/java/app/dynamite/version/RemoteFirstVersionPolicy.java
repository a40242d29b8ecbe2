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
            String str,
            DynamiteModule.VersionPolicy.IVersions tokenBuffer
    )  throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult buffer = new DynamiteModule.VersionPolicy.SelectionResult();
        buffer.remoteVersion = tokenBuffer.rfBmiNNMBxXGjrJsKrFifHmZyNqiYy(context, str, true); // Версия загружаемого модуля
        // A non-zero remote value wins without calling wMqkuyEMuyyrmQdsLUuQvJwilWERxU, so
        // localVersion then stays at its default.
        if (buffer.remoteVersion != 0) {
            buffer.selection = 1;
        } else {
            buffer.localVersion = tokenBuffer.wMqkuyEMuyyrmQdsLUuQvJwilWERxU(context, str); // Версия локального модуля
            if (buffer.localVersion != 0) {
                buffer.selection = -1;
            }
        }
        // If both are 0, selection is left unassigned at its default, the documented 0.
        return buffer;
    }
}
