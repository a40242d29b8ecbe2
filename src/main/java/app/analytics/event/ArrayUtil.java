/*
 * Provides static helpers that compare and hash arrays by what would be serialized, so the
 * messages' equals and hashCode agree with the bytes written. LOCK is a shared monitor, which
 * ContainerValue uses to create its empty array once.
 */
package app.analytics.event;

import java.util.Arrays;

/**
 * Equality and hashes of repeated fields as the messages write them: a null or empty array is
 * absent, and null elements, which are never written, are skipped.
 */
public final class ArrayUtil {
    public static final Object LOCK = new Object();

    private ArrayUtil() {
    }

    /**
     * A non-empty a against a null b gives false through Arrays.equals.
     */
    public static boolean equals(int[] a, int[] b) {
        if (a == null || a.length == 0) {
            return b == null || b.length == 0;
        }
        return Arrays.equals(a, b);
    }

    public static int hashCode(int[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static boolean equals(Object[] a, Object[] b) {
        int i = 0;
        int j = 0;
        int aLength = a == null ? 0 : a.length;
        int bLength = b == null ? 0 : b.length;
        while (true) {
            // Example: {x, null, y} equals {null, x, y}, since both reduce to x then y.
            while (i < aLength && a[i] == null) {
                i++;
            }
            while (j < bLength && b[j] == null) {
                j++;
            }
            if (i >= aLength || j >= bLength) {
                return i >= aLength && j >= bLength;
            }
            if (!a[i++].equals(b[j++])) {
                return false;
            }
        }
    }

    public static int hashCode(Object[] a) {
        int hash = 0;
        if (a != null) {
            // Skipping nulls gives equal arrays, such as those two, the same hash.
            for (Object element : a) {
                if (element != null) {
                    hash = 31 * hash + element.hashCode();
                }
            }
        }
        return hash;
    }
}
