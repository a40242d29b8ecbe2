package telemetry.core.transport.core.format.logevent;

/** Network connection info of a log event. */
public final class NetworkConnectionInfo {
}
