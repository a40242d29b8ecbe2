package app.analytics.event;

@app.commands.annotation.RecordMarker
public final class ErrorRecord extends app.commands.core.BaseRecord {
    public String description;
    public boolean fatal;

    public ErrorRecord() {
    }

    @Override
    public final java.lang.String toString() {
        java.util.Map map = new java.util.HashMap();
        map.put("description", this.description);
        map.put("fatal", Boolean.valueOf(this.fatal));
        return app.commands.core.BaseRecord.renderMap(map);
    }

    @Override
    public final void mergeInto(app.commands.core.BaseRecord other) {
        // Throws ClassCastException if other is not an ErrorRecord.
        app.analytics.event.ErrorRecord record = ((app.analytics.event.ErrorRecord) other);
        if (!android.text.TextUtils.isEmpty(this.description)) {
            record.description = this.description;
        }
        if (this.fatal) {
            record.fatal = this.fatal;
        }
    }
}
