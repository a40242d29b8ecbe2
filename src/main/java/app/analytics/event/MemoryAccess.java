/*
 * Looks up sun.misc.Unsafe once, through reflection, when the class loads. Each check then probes
 * one method on it. Every reflective or runtime failure turns into false, so a VM without this
 * access simply reports none.
 */
package app.analytics.event;

import java.lang.reflect.Field;

/**
 * Tells whether the VM gives low-level access to arrays and to the memory behind direct buffers,
 * as a full VM does. Where it does, Utf8Utils picks the fast processor.
 */
public final class MemoryAccess {
    /**
     * Null when the class or its theUnsafe field is missing or cannot be accessed. Both checks
     * then return false at once.
     */
    private static final Object UNSAFE = unsafe();

    private MemoryAccess() {
    }

    private static Object unsafe() {
        try {
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static boolean hasArrayOperations() {
        if (UNSAFE == null) {
            return false;
        }
        try {
            UNSAFE.getClass().getMethod("arrayBaseOffset", Class.class).invoke(UNSAFE, byte[].class);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    public static boolean hasBufferOperations() {
        if (UNSAFE == null) {
            return false;
        }
        try {
            // Needs both the private address field of java.nio.Buffer and objectFieldOffset. If
            // either lookup throws, the result is false.
            Field address = java.nio.Buffer.class.getDeclaredField("address");
            UNSAFE.getClass().getMethod("objectFieldOffset", Field.class).invoke(UNSAFE, address);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
