/*
 * Turns raw container bytes into a version and a values object; parse returns null rather than
 * throwing for null or malformed input.
 */
package app.lib.sdk.ads.internal.resource;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A container's content, given as JSON: {"version": "...", "values": {"name": value, ...}}. */
public final class TagManagerEntry {
    public final String version;
    public final JSONObject values;

    public TagManagerEntry(String version, JSONObject values) {
        this.version = version;
        this.values = values;
    }

    /** The content of the bytes, or null if they are not a container. */
    public static TagManagerEntry parse(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            // The bytes are always read as UTF-8; text that is not a JSON object, such as an
            // array, makes the constructor throw JSONException, and parse returns null.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            JSONObject values = json.optJSONObject("values");
            // A missing or non-object "values" becomes an empty object, so parsed entries never
            // hold null values, while a missing "version" stays null; {"version":"3"} gives
            // version "3" and {}.
            return new TagManagerEntry(json.optString("version", null), values == null ? new JSONObject() : values);
        } catch (JSONException e) {
            return null;
        }
    }
}
