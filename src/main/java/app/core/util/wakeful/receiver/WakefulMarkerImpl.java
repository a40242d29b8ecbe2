package app.core.util.wakeful.receiver;

/**
 * Compiles only while EntityBase.Builder declares no abstract methods to implement.
 */
public final class WakefulMarkerImpl implements EntityBase.Builder {
}
