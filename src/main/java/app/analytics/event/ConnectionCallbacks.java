package app.analytics.event;

/** Work that a DispatchTask runs again with its code and config source. */
public interface ConnectionCallbacks {
    void dispatch(int code, ConfigSource source);
}
