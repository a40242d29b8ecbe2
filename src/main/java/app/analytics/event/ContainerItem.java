/*
 * Defines an opaque repeated entry whose content lives only in the base class's unknown fields.
 * equals and hashCode look at those fields alone.
 */
package app.analytics.event;

/**
 * Entry of ContainerRequest's field 1. It names no fields of its own: the base class keeps what it
 * holds and writes it back as read.
 */
public final class ContainerItem extends BaseMessage<ContainerItem> {
    private static final ContainerItem[] EMPTY = new ContainerItem[0];

    /**
     * One shared zero-length array, for callers that need an empty default.
     */
    public static ContainerItem[] emptyArray() {
        return EMPTY;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ContainerItem)) {
            return false;
        }
        Extras other = ((ContainerItem) o).unknownFields;
        // Null and empty unknown fields count as equal, and hashCode maps both to 527 to match.
        if (unknownFields == null || unknownFields.isEmpty()) {
            return other == null || other.isEmpty();
        }
        return unknownFields.equals(other);
    }

    @Override
    public final int hashCode() {
        return 527 + (unknownFields == null || unknownFields.isEmpty() ? 0 : unknownFields.hashCode());
    }
}
