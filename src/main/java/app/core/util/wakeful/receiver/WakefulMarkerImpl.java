package app.core.util.wakeful.receiver;

/**
 * Compiles only while ReferenceCountedWakeLock.WakefulMarker declares no abstract methods to implement.
 */
public final class WakefulMarkerImpl implements ReferenceCountedWakeLock.WakefulMarker {
}
