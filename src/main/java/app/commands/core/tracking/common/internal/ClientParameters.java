package app.commands.core.tracking.common.internal;

/** Parameters of a tracking client. */
public class ClientParameters {
}
