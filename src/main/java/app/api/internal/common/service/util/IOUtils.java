/*
 * Stream helpers built around one copy loop. Every copy and toByteArray overload ends in the
 * four-argument copy, which reads into a buffer (1024 bytes by default) until end of stream,
 * writes each chunk, and can close both streams afterwards. readFully is a separate loop with a
 * 4096-byte buffer that never closes anything. closeQuietly swallows IOException from close, and
 * isGzipHeader checks the first two bytes for the gzip signature.
 */
package app.api.internal.common.service.util;

import android.os.ParcelFileDescriptor;

import app.api.internal.common.service.annotation.Keep;
import app.api.internal.common.service.base.Hide;
import app.api.internal.common.service.base.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

/**
 * 一些通用的方法
 *
 */
@Deprecated
@Hide
@Keep
public final class IOUtils {

    /**
     * 判断头文件
     */
    @Keep
    public static boolean isGzipHeader(byte[] bytes) {
        // Reads the first two bytes as a little-endian value. The gzip magic bytes 0x1F, 0x8B give
        // 0x1F | (0x8B << 8) = 0x8B1F = 35615. Arrays shorter than two bytes return false.
        return (bytes.length > 1) && ((bytes[0] & 255) | ((bytes[1] & 255) << 8)) == 35615;
    }

    @Deprecated
    @Keep
    public static byte[] toByteArray(InputStream in) throws IOException {

        // This overload closes the input stream once it is read.
        return toByteArray(in, true);
    }

    @Deprecated
    @Keep
    public static long copy(InputStream in, OutputStream out) throws IOException {
        // This overload leaves both streams open.
        return copy(in, out, false);
    }

    @Deprecated
    @Keep
    public static byte[] toByteArray(InputStream in, boolean closeStreams) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With closeStreams true this also closes out, but ByteArrayOutputStream.close has no
        // effect, so toByteArray still returns every byte copied.
        copy(in, out, closeStreams);
        return out.toByteArray();
    }

    @Deprecated
    public static long copy(InputStream in, OutputStream out, boolean closeStreams) throws IOException {
        return copy(in, out, closeStreams, 1024);
    }

    @Keep
    public static void closeQuietly(@Nullable Closeable closeable) {
        // A null argument does nothing; only IOException is swallowed, so runtime exceptions from
        // close still propagate.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Deprecated
    @Keep
    public static byte[] readFully(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Passes in to checkNotNull before the loop reads from it.
        Preconditions.checkNotNull(in);
        Preconditions.checkNotNull(out);
        byte[] buffer = new byte[4096];
        // Reads until end of stream and never closes the input.
        for (int k = in.read(buffer); k != -1; k = in.read(buffer)) {
            out.write(buffer, 0, k);
        }
        return out.toByteArray();
    }

    @Keep
    public static void closeQuietly(@Nullable ParcelFileDescriptor descriptor) {
        // Same contract as the Closeable overload, for a ParcelFileDescriptor.
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Deprecated
    @Keep
    public static long copy(InputStream in, OutputStream out, boolean closeStreams, int bufferSize) throws IOException {
        // bufferSize is the buffer size and must be greater than zero.
        byte[] buffer = new byte[bufferSize];
        // Counts the bytes actually read: reads of 1024, 1024 and 500 bytes return 2548. A
        // negative bufferSize fails at the array creation above with NegativeArraySizeException.
        long total = 0L;
        try {
            for (int count = in.read(buffer, 0, bufferSize); count != -1; count = in.read(buffer, 0,
                    bufferSize)) {
                // The total is a long, so inputs over 2 GB are counted correctly.
                total += count;
                out.write(buffer, 0, count);
            }
            // The finally block runs after this value is computed, so closing cannot change the
            // returned count.
            return total;
        } finally {
            // When closeStreams is set, both streams are closed even if a read or write throws. Close errors
            // are ignored.
            if (closeStreams) {
                // in is closed before out, and an IOException while closing in does not stop out
                // from being closed.
                closeQuietly(in);
                closeQuietly(out);
            }
        }
    }
}
