/*
 * Reads page tokens from a buffer's metadata, copies a buffer into a list that outlives it, and
 * tests for rows. toList owns closing the buffer it is given, so the caller must not use the
 * buffer afterwards.
 */
package app.api.internal.common.service.data;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import app.api.internal.common.service.annotation.KeepApi;

public final class DataBufferUtils {
    @KeepApi
    public static final String NEXT_PAGE_TOKEN = "next_page_token";
    @KeepApi
    public static final String PREV_PAGE_TOKEN = "prev_page_token";

    public static boolean hasNextPage(DataBuffer<?> buffer) {
        Bundle metadata = buffer.getMetadata();
        // Missing metadata means no next page. Otherwise any non-null token counts.
        return metadata == null ? false : metadata.getString(NEXT_PAGE_TOKEN) != null;
    }

    public static boolean hasPrevPage(DataBuffer<?> buffer) {
        Bundle metadata = buffer.getMetadata();
        // Same rule as hasNextPage, applied to the previous-page key.
        return metadata == null ? false : metadata.getString(PREV_PAGE_TOKEN) != null;
    }

    public static <T, E extends Freezable<T>> ArrayList<T> toList(DataBuffer<E> buffer) {
        // Sized to the current count, so adding items does not grow the list.
        ArrayList<T> arrayList = new ArrayList<>(buffer.getCount());
        try {
            Iterator<E> it = buffer.iterator();
            while (it.hasNext()) {
                // Freezing each entity gives a value that no longer needs the buffer, which is
                // closed below.
                arrayList.add(it.next().freeze());
            }
            return arrayList;
        } finally {
            // Runs even when iteration or freeze throws, so the buffer is always closed and a
            // partial list is never returned.
            buffer.close();
        }
    }

    public static boolean hasData(DataBuffer<?> buffer) {
        // A null buffer counts as having no data.
        return buffer != null && buffer.getCount() > 0;
    }
}
