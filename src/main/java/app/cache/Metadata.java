/*
 * Named encoding value whose equality and hash depend only on the name.
 */
package app.cache;

/** The encoding of an event's payload, by name. */
public final class Metadata {
    private final String name;

    public Metadata(String name) {
        // Rejecting null here lets equals, hashCode and toString use name without null checks.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Metadata && name.equals(((Metadata) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        // A name of proto prints as Encoding{name="proto"}.
        return "Encoding{name=\"" + name + "\"}";
    }
}
