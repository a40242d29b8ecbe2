package app.ads.identifier;

/** A primary part of a rule-evaluation record. */
public interface PrimaryProvider {
}
