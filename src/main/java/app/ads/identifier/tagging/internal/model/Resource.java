/*
 * Immutable macro list; the package-private constructor means only code in this package, such as
 * ResourceBuilder, makes one.
 */
package app.ads.identifier.tagging.internal.model;

import java.util.Collections;
import java.util.List;

/** A set of tag definitions: its macros. */
public final class Resource {
    public final List<FunctionCall> macros;

    Resource(List<FunctionCall> macros) {
        this.macros = Collections.unmodifiableList(macros);
    }

    public static ResourceBuilder newBuilder() {
        return new ResourceBuilder();
    }
}
