/*
 * Builds an SQLiteEventStore from four injected providers: two Element values, an EventStoreConfig
 * and a DatabaseSetupHelper. get() hands the factory to the static build(), which calls store();
 * store() pulls one value from each provider through the static unwrap helpers. hashOf() then
 * forwards to createHash(), which casts the config and helper back to their types and calls the
 * SQLiteEventStore constructor. The factory keeps only four final provider references, so one
 * instance can serve many get() calls, and create() is the static way to make one.
 */
package app.core.inject.core.common.tasks.result;
import app.async.tasks.buffer.EventStoreConfig;
import app.async.tasks.support.DatabaseSetupHelper;

import javax.inject.Provider;
import app.core.inject.core.common.model.Element;
import app.core.inject.core.common.factory.base.ValueFactory;

/**
 * Factory for SQLiteEventStore. Each get() asks all four providers again and builds a new SQLiteEventStore, so
 * nothing is cached between calls.
 */
public final class SQLiteEventStoreFactory implements ValueFactory {
    /**
     * Its value is cast to Element in store() and becomes the first SQLiteEventStore argument.
     */
    public final Provider<Element> executor;
    /**
     * Read second in store(), through unwrapThird, and passed as the second Element argument.
     */
    public final Provider<Element> source;
    /**
     * This field holds the EventStoreConfig provider. It becomes the third SQLiteEventStore
     * argument.
     */
    public final Provider<EventStoreConfig> config;
    /**
     * Read last in store(), through unwrapFourth, and cast to DatabaseSetupHelper in createHash().
     */
    public final Provider<DatabaseSetupHelper> resolver;

    /**
     * Arguments are stored in order: provider to executor, provider2 to source, provider3 to
     * config, provider4 to resolver. Swapping the two Element providers compiles but swaps
     * the SQLiteEventStore arguments.
     */
    public SQLiteEventStoreFactory(Provider<Element> provider, Provider<Element> provider2, Provider<EventStoreConfig> provider3, Provider<DatabaseSetupHelper> provider4) {
        this.executor = provider;
        this.source = provider2;
        this.config = provider3;
        this.resolver = provider4;
    }

    /**
     * Returns Object to meet ValueFactory, but the result is always a new SQLiteEventStore unless
     * a provider or a cast throws first.
     */
    @Override
    public Object get() {
        return build(this);
    }

    /**
     * Calls the instance method store(), which builds the store.
     */
    public static SQLiteEventStore build(SQLiteEventStoreFactory marker) {
        // A null marker throws NullPointerException before any provider is asked.
        return marker.store();
    }

    public SQLiteEventStore store() {
        // Java evaluates arguments left to right, so providers are called as executor, source,
        // config, resolver. If one throws, the later ones are not called and no SQLiteEventStore
        // is built. A null result passes through the casts unchanged.
        return hashOf((Element) unwrapSecond(this.executor), (Element) unwrapThird(this.source), unwrap(this.config), unwrapFourth(this.resolver));
    }

    /**
     * Raw Provider with no type check. The caller's cast fails with ClassCastException if the
     * provider yields the wrong type.
     */
    public static Object unwrapSecond(Provider provider) {
        return provider.get();
    }

    /**
     * Same body as unwrapSecond; store() uses it for source, and the four unwrap helpers differ
     * only by name.
     */
    public static Object unwrapThird(Provider provider) {
        return provider.get();
    }

    public static Object unwrap(Provider provider) {
        return provider.get();
    }

    public static Object unwrapFourth(Provider provider) {
        return provider.get();
    }

    /**
     * Same as the constructor. A null provider is not rejected here and only fails when get() is
     * called.
     */
    public static SQLiteEventStoreFactory create(Provider<Element> provider, Provider<Element> provider2, Provider<EventStoreConfig> provider3, Provider<DatabaseSetupHelper> provider4) {
        SQLiteEventStoreFactory resultMarker = new SQLiteEventStoreFactory(provider, provider2, provider3, provider4);
        return resultMarker;
    }

    /**
     * Only forwards to createHash; its Object parameters let store() pass the config and resolver
     * results without casting them first.
     */
    public static SQLiteEventStore hashOf(Element element, Element element2, Object entityBase, Object databaseSetupHelper) {
        SQLiteEventStore createHash = createHash(element, element2, entityBase, databaseSetupHelper);
        return createHash;
    }

    public static SQLiteEventStore createHash(Element element, Element element2, Object entityBase, Object databaseSetupHelper) {
        // Narrowing casts from Object. A mismatched type throws ClassCastException, while null
        // passes through to SQLiteEventStore.
        return new SQLiteEventStore(element, element2, (EventStoreConfig) entityBase, (DatabaseSetupHelper) databaseSetupHelper);
    }
}
