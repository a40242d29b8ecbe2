/*
 * The public field exposes the stored Intent itself, while getIntent builds a new copy on every
 * call, so changes made to a returned copy never reach the stored one.
 */
package app.api.internal.common.service.manager;

import android.content.Intent;

/**
 * Checked exception that carries an Intent with its message. The field holds the Intent as passed,
 * not copied.
 */
public class UserRecoverableException extends Exception {

    public final Intent intent;

    public UserRecoverableException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    // Returns a copy of the stored intent.
    public Intent getIntent() {
        return new Intent(this.intent);
    }
}
