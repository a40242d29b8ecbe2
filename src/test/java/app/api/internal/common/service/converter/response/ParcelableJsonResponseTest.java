/*
 * Checks that ObjectParser and ArrayParser read JSON from a BufferedReader through a StreamParser,
 * and throw ReadException on the wrong top-level shape or truncated input. Named is a one-field
 * ParcelableJsonResponse used to show that equals, hashCode and toByteArray follow the field
 * values.
 */
package app.api.internal.common.service.converter.response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Collections;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableJsonResponseTest {

    /**
     * Named exposes the single mapping "name". isFieldSet answers for any field by whether name is
     * non-null, and writeToParcel writes only the string.
     */
    static final class Named extends ParcelableJsonResponse {
        static final Field NAME = new Field("name");
        final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public Map<String, Field> getFieldMappings() {
            return Collections.singletonMap("name", NAME);
        }

        @Override
        public boolean isFieldSet(Field field) {
            return name != null;
        }

        @Override
        public Object getFieldValue(Field field) {
            return name;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(name);
        }
    }

    private static BufferedReader reader(String s) {
        return new BufferedReader(new StringReader(s));
    }

    @Test
    public void parsesObjectsAndArrays() throws Exception {
        JSONObject o = (JSONObject) new ObjectParser().parse(new StreamParser(), reader("{\"a\": 1}"));
        assertEquals(1, o.getInt("a"));
        JSONArray a = (JSONArray) new ArrayParser().parse(new StreamParser(), reader("[1, 2]"));
        assertEquals(2, a.length());
        // An array handed to ObjectParser is rejected.
        assertThrows(StreamParser.ReadException.class, () -> new ObjectParser().parse(new StreamParser(), reader("[1]")));
        // An array missing its closing bracket is rejected.
        assertThrows(StreamParser.ReadException.class, () -> new ArrayParser().parse(new StreamParser(), reader("[1")));
    }

    @Test
    public void comparesFieldByField() {
        assertEquals(new Named("x"), new Named("x"));
        assertEquals(new Named("x").hashCode(), new Named("x").hashCode());
        assertNotEquals(new Named("x"), new Named("y"));
        // Both orders are checked, so a set field against an unset one is unequal whichever side
        // holds the null.
        assertNotEquals(new Named("x"), new Named(null));
        assertNotEquals(new Named(null), new Named("x"));
        // Equal content produces identical bytes.
        assertArrayEquals(new Named("x").toByteArray(), new Named("x").toByteArray());
    }
}
