package app.commands.core.tracking.tracking;

/** A parameter record of a session; transports print its toString(). */
public abstract class ParamRecord {
}
