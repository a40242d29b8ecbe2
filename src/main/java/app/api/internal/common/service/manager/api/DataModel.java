/*
 * Non-instantiable holder for Converter, which pairs an input and an output int type code with a
 * forward conversion and its reverse over Object values.
 */
package app.api.internal.common.service.manager.api;

/** Field value conversion between an input and an output type. */
public final class DataModel {
    private DataModel() {
    }

    /** Converts values of type code getTypeIn() to getTypeOut() and back. */
    public interface Converter {
        int getTypeIn();

        int getTypeOut();

        Object convert(Object value);

        Object convertBack(Object value);
    }
}
