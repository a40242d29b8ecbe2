package app.ads.identifier.engine.model.relation;

/** An item of a RelationIndex. */
public final class RelationItem {
}
