/*
 * Checks IOUtils gzip header detection, copying a stream and reading one in full, and
 * closeQuietly, which must swallow a close failure and accept null.
 */
package app.api.internal.common.service.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IOUtilsTest {

    @Test
    public void gzipHeaderCopyAndReadFully() throws Exception {
        // 0x1f 0x8b is the gzip magic number.
        assertTrue(IOUtils.isGzipHeader(new byte[] {0x1f, (byte) 0x8b, 8}));
        // A one-byte input is too short to match.
        assertFalse(IOUtils.isGzipHeader(new byte[] {0x1f}));
        // The nonzero last byte means a dropped or zero-filled tail would fail the comparisons.
        byte[] data = new byte[3000];
        data[2999] = 9;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // copy returns the number of bytes moved.
        assertEquals(3000, IOUtils.copy(new ByteArrayInputStream(data), out));
        assertArrayEquals(data, out.toByteArray());
        assertArrayEquals(data, IOUtils.readFully(new ByteArrayInputStream(data)));
        assertArrayEquals(data, IOUtils.toByteArray(new ByteArrayInputStream(data)));
    }

    @Test
    public void closeQuietlySwallowsErrors() {
        boolean[] closed = {false};
        // The IOException from close is swallowed, and the flag proves close was still called.
        IOUtils.closeQuietly((Closeable) () -> {
            closed[0] = true;
            throw new java.io.IOException("boom");
        });
        IOUtils.closeQuietly((Closeable) null);
        assertTrue(closed[0]);
    }
}
