package app.ads.identifier;

/** A secondary part of a rule-evaluation record. */
public interface SecondaryProvider {
}
