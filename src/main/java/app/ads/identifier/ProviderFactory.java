/*
 * Each call yields one part; PrimaryProviderImpl and SecondaryProviderImpl are the no-op kinds.
 */
package app.ads.identifier;

/** Makes the parts of a rule-evaluation record. */
public interface ProviderFactory {
    PrimaryProvider newPrimaryProvider();

    SecondaryProvider newSecondaryProvider();
}
