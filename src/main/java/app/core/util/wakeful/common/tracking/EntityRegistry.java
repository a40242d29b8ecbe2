package app.core.util.wakeful.common.tracking;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Records the wakeful intents that receivers complete.
 */
public final class EntityRegistry {
    private static final EntityRegistry INSTANCE = new EntityRegistry();

    public static EntityRegistry obtainEntity() {
        return INSTANCE;
    }

    public void handleIntent(Context context, Intent intent) {
        Log.d("EntityRegistry", context.getPackageName() + " completes " + intent.toUri(0));
    }
}
