package app.api.internal.common.service.manager;

import android.content.Intent;

/**
 * Adds an int type code to ErrorMapper. The message and intent pass through unchanged.
 */
public class CacheLoader extends ErrorMapper {

    public final int type;

    public CacheLoader(int type, String message, Intent intent) {
        super(message, intent);
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
