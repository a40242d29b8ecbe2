/*
 * Holds an error's description and fatal flag; toString renders both through renderMap, and
 * mergeInto copies only values that are set onto another record.
 */
package app.analytics.event;

import android.text.TextUtils;
import app.commands.core.BaseRecord;
import java.util.HashMap;
import java.util.Map;

@app.commands.annotation.RecordMarker
public final class ErrorRecord extends BaseRecord {
    public String description;
    public boolean fatal;

    public ErrorRecord() {
    }

    @Override
    public final String toString() {
        Map map = new HashMap();
        map.put("description", this.description);
        map.put("fatal", Boolean.valueOf(this.fatal));
        return BaseRecord.renderMap(map);
    }

    @Override
    public final void mergeInto(BaseRecord other) {
        // Throws ClassCastException if other is not an ErrorRecord.
        ErrorRecord record = (ErrorRecord) other;
        if (!TextUtils.isEmpty(this.description)) {
            record.description = this.description;
        }
        // Merging can only turn fatal on in the target; a false here never clears it.
        if (this.fatal) {
            record.fatal = this.fatal;
        }
    }
}
