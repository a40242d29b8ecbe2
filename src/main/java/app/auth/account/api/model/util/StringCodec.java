/*
 * Both methods delegate entirely to the URL-safe pair in Base64Utils, so how bad input or padding
 * is handled is decided there.
 */
package app.auth.account.api.model.util;

import app.oauth.util.Base64Utils;

/**
 * Turns parcel bytes into a string and back, with the project's Base64 helper.
 */
public final class StringCodec {

    public static String encode(byte[] bytes) {
        return Base64Utils.encodeUrlSafe(bytes);
    }

    public static byte[] decode(String str) {
        return Base64Utils.decodeUrlSafe(str);
    }
}
