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
public final class AbstractParams {

    /**
     * 判断头文件
     */
    @Keep
    public static boolean isGzipHeader(byte[] mMagnet) {
        // Reads the first two bytes as a little-endian value. The gzip magic bytes 0x1F, 0x8B give
        // 0x1F | (0x8B << 8) = 0x8B1F = 35615. Arrays shorter than two bytes return false.
        return (mMagnet.length > 1) && ((mMagnet[0] & 255) | ((mMagnet[1] & 255) << 8)) == 35615;
    }

    @Deprecated
    @Keep
    public static byte[] toByteArray(InputStream mCheck) throws IOException {

        // This overload closes the input stream once it is read.
        return toByteArray(mCheck, true);
    }

    @Deprecated
    @Keep
    public static long copy(InputStream mRaster, OutputStream j) throws IOException {
        // This overload leaves both streams open.
        return copy(mRaster, j, false);
    }

    @Deprecated
    @Keep
    public static byte[] toByteArray(InputStream mRaster, boolean j) throws IOException {
        ByteArrayOutputStream mRetro = new ByteArrayOutputStream();
        copy(mRaster, mRetro, j);
        return mRetro.toByteArray();
    }

    @Deprecated
    public static long copy(InputStream mRetro, OutputStream mRaster, boolean i) throws IOException {
        return copy(mRetro, mRaster, i, 1024);
    }

    @Keep
    public static void closeQuietly(@Nullable Closeable mRaster) {
        if (mRaster != null) {
            try {
                mRaster.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Deprecated
    @Keep
    public static byte[] readFully(InputStream mRetro2) throws IOException {
        ByteArrayOutputStream mRaster2 = new ByteArrayOutputStream();
        Preconditions.checkNotNull(mRetro2);
        Preconditions.checkNotNull(mRaster2);
        byte[] mCheck2 = new byte[4096];
        // Reads until end of stream and never closes the input.
        for (int k = mRetro2.read(mCheck2); k != -1; k = mRetro2.read(mCheck2)) {
            mRaster2.write(mCheck2, 0, k);
        }
        return mRaster2.toByteArray();
    }

    @Keep
    public static void closeQuietly(@Nullable ParcelFileDescriptor mRetro) {
        if (mRetro != null) {
            try {
                mRetro.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Deprecated
    @Keep
    public static long copy(InputStream mRetro2, OutputStream mRaster, boolean i, int j) throws IOException {
        // j is the buffer size and must be greater than zero.
        byte[] mCheck2 = new byte[j];
        long mRaster2 = 0L;
        try {
            for (int mRetro3 = mRetro2.read(mCheck2, 0, j); mRetro3 != -1; mRetro3 = mRetro2.read(mCheck2, 0,
                    j)) {
                // The total is a long, so inputs over 2 GB are counted correctly.
                mRaster2 += mRetro3;
                mRaster.write(mCheck2, 0, mRetro3);
            }
            return mRaster2;
        } finally {
            // When i is set, both streams are closed even if a read or write throws. Close errors
            // are ignored.
            if (i) {
                closeQuietly(mRetro2);
                closeQuietly(mRaster);
            }
        }
    }
}
