/*
 * Checks that ContainerSourceFactory asks the TaskModule for a ContainerSource on every get and
 * does not cache the result. A null from the module is refused with a NullPointerException that
 * carries a fixed message.
 */
package app.core.inject.core.provider.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.core.inject.core.provider.module.TaskModule;
import app.core.inject.core.provider.tasks.source.ContainerSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerSourceFactoryTest {

    @Test
    public void getAsksTheModuleEachTimeAndRefusesNull() {
        ContainerSource source = new ContainerSource() { };
        // The one-element array lets the test change what the module lambda returns after the
        // factory is built.
        ContainerSource[] provided = {source};
        TaskModule module = () -> provided[0];
        ContainerSourceFactory factory = ContainerSourceFactory.of(() -> module);
        assertSame(source, factory.get());
        provided[0] = null;
        // The module is asked again here, so the new null is seen and refused instead of returning
        // the earlier source.
        NullPointerException e = assertThrows(NullPointerException.class, factory::get);
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
    }
}
