/*
 * Replaces every backslash-u escape of four hex digits in a string with the one char it encodes,
 * and copies all other text as it is.
 */
package app.oauth.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ResultMarker
public final class UnicodeEscapes {
    /**
     * Matches a literal backslash, then 'u', then exactly four hex digits.
     */
    public static final Pattern unicodeEscapePattern = Pattern.compile("\\\\u[0-9a-fA-F]{4}");

    public static String decodeUnicodeEscapes(String str) {
        // Null and empty strings are returned unchanged.
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // The buffer stays null until the first match, so input without escapes comes back as the
        // same instance.
        StringBuffer stringBuffer = null;
        Matcher matcher = unicodeEscapePattern.matcher(str);
        // Matches are found left to right and take exactly four digits, so an escape of 00e9
        // followed by 'f' becomes "éf".
        while (matcher.find()) {
            if (stringBuffer == null) {
                stringBuffer = new StringBuffer();
            }
            // substring(2) drops the backslash and 'u'. Four hex digits give 0 to 0xFFFF, so
            // toChars yields one char; 00e9 gives 'é'.
            int parseInt = Integer.parseInt(matcher.group().substring(2), 16);
            // quoteReplacement is needed because a decoded char may be '$' or a backslash, as from
            // 0024 or 005c, which appendReplacement would otherwise read as a group reference or
            // an escape. Each surrogate escape decodes to one half, so two such escapes in a row
            // yield a full pair.
            matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(new String(Character.toChars(parseInt))));
        }
        if (stringBuffer != null) {
            // appendTail adds the text after the last match, which appendReplacement never copies.
            matcher.appendTail(stringBuffer);
            return stringBuffer.toString();
        }
        return str;
    }
}
