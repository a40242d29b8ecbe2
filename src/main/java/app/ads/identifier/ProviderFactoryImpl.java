/*
 * Each call creates a new primary or secondary provider, with nothing cached or shared between
 * calls.
 */
package app.ads.identifier;

public final class ProviderFactoryImpl implements ProviderFactory {

    @Override
    public final PrimaryProvider newPrimaryProvider() {
        return new PrimaryProviderImpl();
    }

    @Override
    public final SecondaryProvider newSecondaryProvider() {
        return new SecondaryProviderImpl();
    }

}
