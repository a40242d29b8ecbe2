/*
 * Receives the WARN and ERROR reports that logMessage hands on. It counts them and keeps the last
 * one, formatted.
 */
package app.analytics.event;

/**
 * The hub's monitor: the components report their warnings and errors to it. It keeps how many
 * came and the last one, as "level message".
 */
public class HubMonitor extends HubComponent {
    public int count;
    public String last;

    public HubMonitor(AnalyticsHub params) {
        super(params);
    }

    /**
     * Synchronized so that reports from several threads all count. For example, Log.WARN with tag
     * "Upload" stores "5 Upload".
     */
    public synchronized void report(int level, String tag, Object value, Object value2, Object value3) {
        count++;
        last = level + " " + formatMessage(tag, value, value2, value3);
    }
}
