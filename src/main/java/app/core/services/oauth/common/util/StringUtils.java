/*
 * Static string helpers: a placeholder pattern for ${name} tokens, a blank test, and a mapping of
 * empty strings to null. The pattern's reluctant group stops at the first closing brace, so
 * "${a}${b}" yields the names a and b.
 */
package app.core.services.oauth.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

import javax.annotation.Nullable;

import app.core.services.oauth.common.annotation.RetainedApi;

@RetainedApi
@ResultMarker
public class StringUtils {
    /** Matches placeholders of the form ${name}, capturing the name. */
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

    @RetainedApi
    public static boolean isBlank(@Nullable String s) {
        // Unlike nullIfEmpty, whitespace-only strings such as " " count as blank here.
        return s == null || s.trim().isEmpty();
    }

    @RetainedApi
    @Nullable
    public static String nullIfEmpty(@Nullable String s) {
        // Whitespace-only strings are returned unchanged.
        return TextUtils.isEmpty(s) ? null : s;
    }

}
