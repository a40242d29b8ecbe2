/*
 * Callback that a DispatchTask invokes with its stored code and monitor.
 */
package app.analytics.event;

/** Work that a DispatchTask runs again with its code and the hub monitor. */
public interface DispatchCallback {
    void dispatch(int code, HubMonitor monitor);
}
