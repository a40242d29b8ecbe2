package app.ads.identifier.engine.model.relation;

/** A key of a RelationIndex. */
public final class RelationKey {
}
