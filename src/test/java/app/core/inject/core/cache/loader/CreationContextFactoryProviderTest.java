/*
 * Checks that CreationContextFactoryProvider builds a new CreationContextFactory on each get from
 * the supplied context and the wall and uptime clocks. The factory's create builds a
 * CreationContext for a backend name. Such contexts compare and hash by value and print every
 * part, and the default backend name is "cct".
 */
package app.core.inject.core.cache.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import app.cache.CreationContextFactory;
import app.cache.platform.cache.runtime.context.CreationContextValue;
import app.core.cache.core.di.ticks.WallClockProvider;
import app.core.cache.core.di.ticks.UptimeClockProvider;
import app.core.inject.core.cache.options.Options;
import app.core.transport.core.cache.backend.CreationContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreationContextFactoryProviderTest {
    @Test
    public void loaderBuildsCreationContextWithDefaultBackendName() {
        Context context = RuntimeEnvironment.getApplication();
        // The clock providers' values are cast to Options, the type the factory provider's
        // suppliers expect.
        Options wall = (Options) WallClockProvider.instance().get();
        Options uptime = (Options) UptimeClockProvider.instance().get();
        CreationContextFactoryProvider refresher = CreationContextFactoryProvider.create(() -> context, () -> wall, () -> uptime);
        CreationContextFactory loader = (CreationContextFactory) refresher.get();
        // get is not cached, so each call returns a new factory.
        assertNotSame(loader, refresher.get());

        CreationContext config = loader.create(CreationContext.DEFAULT_BACKEND_NAME);
        // A context built by the factory equals one built through createWithDefaultName from the
        // same parts, and hashes the same, so equality is by value.
        assertEquals(CreationContext.createWithDefaultName(context, wall, uptime), config);
        assertEquals(CreationContext.createWithDefaultName(context, wall, uptime).hashCode(), config.hashCode());
        // The getters return the given context and clocks as the same instances, with the wall
        // clock as left and the uptime clock as right.
        assertSame(context, config.getContext());
        assertSame(wall, config.getLeft());
        assertSame(uptime, config.getRight());
        assertEquals("cct", config.getName());
        // toString names the application context, both clocks and the backend name, in that order.
        assertEquals("CreationContext{applicationContext=" + context + ", wallClock=" + wall + ", monotonicClock="
                + uptime + ", backendName=cct}", config.toString());
        // A non-default name reaches the built value's backend name unchanged.
        assertEquals("other", ((CreationContextValue) loader.create("other")).getBackendName());
    }
}
