/*
 * Null-tolerant wrappers around android.util.Base64 in three variants: URL-safe with padding,
 * URL-safe without padding, and the standard alphabet. Each encoder's output is read back by the
 * decoder of the same variant.
 */
package app.oauth.util;

import android.util.Base64;

import app.annotations.KeepApi;

@KeepApi
public final class Base64Utils {

    @KeepApi
    public static String encodeUrlSafe(byte[] bytes) {
        // Null input gives null output here and in every method below, instead of throwing.
        if (bytes != null) {
            // Flag 10 is URL_SAFE | NO_WRAP: '-' and '_' replace '+' and '/', padding is kept, and
            // there are no line breaks.
            return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
        }
        return null;
    }

    @KeepApi
    public static String encodeUrlSafeNoPadding(byte[] bytes) {
        if (bytes != null) {
            // Flag 11 also sets NO_PADDING, so 1 byte encodes to 2 characters with no trailing
            // "==".
            return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        return null;
    }

    @KeepApi
    public static byte[] decodeUrlSafeNoPadding(String base64String) {
        if (base64String != null) {
            // Malformed input, such as bad padding, makes Base64.decode throw
            // IllegalArgumentException; only a null argument returns null.
            return Base64.decode(base64String, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        return null;
    }

    @KeepApi
    public static byte[] decodeUrlSafe(String base64String) {
        if (base64String != null) {
            // Reads back what encodeUrlSafe writes; malformed input throws
            // IllegalArgumentException, as in the other decoders.
            return Base64.decode(base64String, Base64.URL_SAFE | Base64.NO_WRAP);
        }
        return null;
    }

    @KeepApi
    public static byte[] decode(String base64String) {
        if (base64String != null) {
            // Reads the standard alphabet, the counterpart of encode.
            return Base64.decode(base64String, Base64.DEFAULT);
        }
        return null;
    }

    @KeepApi
    public static String encode(byte[] bytes) {
        if (bytes != null) {
            // Flag 0 is DEFAULT: standard alphabet, with line breaks in longer output.
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        }
        return null;
    }
}
