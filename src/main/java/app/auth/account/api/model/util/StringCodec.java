package app.auth.account.api.model.util;

import app.oauth.util.CallableContinuation;

/**
 * Turns parcel bytes into a string and back, with the project's Base64 helper.
 */
public final class StringCodec {

    public static String encode(byte[] bytes) {
        return CallableContinuation.encodeUrlSafe(bytes);
    }

    public static byte[] decode(String str) {
        return CallableContinuation.decodeUrlSafe(str);
    }
}
