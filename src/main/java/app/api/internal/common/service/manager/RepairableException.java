/*
 * Behaves like its parent, plus an int type that the constructor sets once and that is readable
 * through the public final field or getType.
 */
package app.api.internal.common.service.manager;

import android.content.Intent;

/**
 * Adds an int type code to UserRecoverableException. The message and intent pass through unchanged.
 */
public class RepairableException extends UserRecoverableException {

    public final int type;

    public RepairableException(int type, String message, Intent intent) {
        super(message, intent);
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
