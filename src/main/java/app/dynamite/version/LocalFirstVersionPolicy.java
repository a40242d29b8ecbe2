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
            String str,
            DynamiteModule.VersionPolicy.IVersions tokenBuffer
    ) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult buffer = new DynamiteModule.VersionPolicy.SelectionResult();
        buffer.localVersion = tokenBuffer.wMqkuyEMuyyrmQdsLUuQvJwilWERxU(context, str); // Версия локального модуля
        if (buffer.localVersion != 0) {
            // The second query is skipped here, so remoteVersion stays at its default.
            buffer.selection = -1;
        } else {
            buffer.remoteVersion = tokenBuffer.rfBmiNNMBxXGjrJsKrFifHmZyNqiYy(context, str, true); // Версия загружаемого модуля
            if (buffer.remoteVersion != 0) {
                buffer.selection = 1;
            }
        }
        // When both values are 0, selection is never assigned and keeps its default, which gives
        // the documented result 0.
        return buffer;
    }
}
