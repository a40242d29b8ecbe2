package app.async.tasks.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractDataBufferTest {
    private static EntityBase.Builder builder(long maxBytes) {
        return new AbstractDataBuffer.BooleanTokenBuffer().maxStorageSizeInBytes(maxBytes).resolver(200)
                .source(10000).ToStringHelper(604800000L).version(81920);
    }

    @Test
    public void buildsComparesAndPrintsStoreConfig() {
        EntityBase config = builder(10485760L).executor();
        assertEquals(builder(10485760L).executor(), config);
        assertEquals(builder(10485760L).executor().hashCode(), config.hashCode());
        assertNotEquals(builder(1L).executor(), config);
        assertEquals(81920, config.version());
        assertEquals(604800000L, config.ToStringHelper());
        assertEquals("EventStoreConfig{maxStorageSizeInBytes=10485760, loadBatchSize=200, "
                + "criticalSectionEnterTimeoutMs=10000, eventCleanUpAge=604800000, maxBlobByteSizePerRow=81920}",
                config.toString());
    }

    @Test
    public void refusesMissingParts() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new AbstractDataBuffer.BooleanTokenBuffer().resolver(1).ToStringHelper(2).executor());
        assertEquals("Missing required properties: maxStorageSizeInBytes criticalSectionEnterTimeoutMs"
                + " maxBlobByteSizePerRow", e.getMessage());
    }
}
