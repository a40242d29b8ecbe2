/*
 * Reads the whole reader into a string, parses exactly one JSON value with org.json, and checks
 * the value's type. parseObject and parseArray share readValue and differ only in which type they
 * accept. Parse errors and trailing content surface as ReadException, while IOException from the
 * reader passes through unchanged.
 */
package app.api.internal.common.service.converter.response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.BufferedReader;
import java.io.IOException;

/** Reads one JSON value (an object or an array) from a reader. */
public class StreamParser {

    /** Parses one value from the reader. */
    public interface BuilderImpl {
        Object parse(StreamParser parser, BufferedReader reader) throws ReadException, IOException;
    }

    /** The input is not the JSON that was expected. */
    public static class ReadException extends Exception {
        public ReadException(String message) {
            super(message);
        }
    }

    private static Object readValue(BufferedReader reader) throws ReadException, IOException {
        StringBuilder text = new StringBuilder();
        char[] buf = new char[1024];
        // Reads until end of stream, so the whole input is buffered before parsing; the reader is
        // not closed here.
        for (int n; (n = reader.read(buf)) != -1; ) {
            text.append(buf, 0, n);
        }
        try {
            // Empty input makes nextValue throw, which becomes a ReadException below.
            JSONTokener tokener = new JSONTokener(text.toString());
            Object value = tokener.nextValue();
            // more() is true when characters remain after the value: input "[1] x" fails here,
            // while "[1]" passes.
            if (tokener.more()) {
                throw new ReadException("Unexpected data after the value");
            }
            return value;
        } catch (JSONException e) {
            // JSONException is rewrapped with only its message, so its cause is not kept.
            throw new ReadException(e.getMessage());
        }
    }

    /** Reads a JSON object. */
    public static Object parseObject(StreamParser parser, BufferedReader reader) throws ReadException, IOException {
        Object value = readValue(reader);
        if (!(value instanceof JSONObject)) {
            throw new ReadException("Expected a JSON object");
        }
        return value;
    }

    /** Reads a JSON array. */
    public static Object parseArray(StreamParser parser, BufferedReader reader) throws ReadException, IOException {
        Object value = readValue(reader);
        if (!(value instanceof JSONArray)) {
            throw new ReadException("Expected a JSON array");
        }
        return value;
    }
}
