package app.core.util.wakeful.receiver;

/**
 * Compiles only while ReferenceCountedWakeLock.Builder declares no abstract methods to implement.
 */
public final class WakefulMarkerImpl implements ReferenceCountedWakeLock.Builder {
}
