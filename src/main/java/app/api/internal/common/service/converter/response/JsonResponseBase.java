/*
 * Abstract view of a response as named fields. Subclasses supply the name-to-field map, whether
 * each field is set and what its value is, and answer lookups and support checks by name.
 */
package app.api.internal.common.service.converter.response;

import java.util.Map;

/** A response whose values are mapped to named fields; a field may be set or not. */
public abstract class JsonResponseBase {

    /** A named field of a response. */
    public static class Field {
        public final String name;

        public Field(String name) {
            this.name = name;
        }
    }

    /** The response's fields by name. */
    public abstract Map<String, Field> getFieldMappings();

    public abstract boolean isFieldSet(Field field);

    public abstract Object getFieldValue(Field field);

    public abstract Object getValueObject(String name);

    public abstract boolean isFieldSupported(String name);
}
