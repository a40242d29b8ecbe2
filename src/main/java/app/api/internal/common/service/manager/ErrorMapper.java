package app.api.internal.common.service.manager;

import android.content.Intent;

/**
 * Checked exception that carries an Intent with its message. The field holds the Intent as passed,
 * not copied.
 */
public class ErrorMapper extends Exception {

    public final Intent version;

    public ErrorMapper(String message, Intent intent) {
        super(message);
        this.version = intent;
    }

    // Returns a copy of the stored intent.
    public Intent executor() {
        return new Intent(this.version);
    }
}
