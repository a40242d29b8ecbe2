/*
 * Collects macros in order; build copies the list, so later additions leave built resources
 * unchanged, though the FunctionCall objects are shared.
 */
package app.ads.identifier.tagging.internal.model;

import java.util.ArrayList;
import java.util.List;

/** Collects the macros of a Resource. */
public final class ResourceBuilder {
    private final List<FunctionCall> macros = new ArrayList<>();

    public ResourceBuilder addMacro(FunctionCall macro) {
        macros.add(macro);
        return this;
    }

    public Resource build() {
        return new Resource(new ArrayList<>(macros));
    }
}
