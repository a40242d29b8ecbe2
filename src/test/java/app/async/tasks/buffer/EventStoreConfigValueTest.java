/*
 * Checks the value type behind EventStoreConfig: its builder, equality, hashing, text form and its
 * check for required fields. A helper fills all five fields so that each test changes only what it
 * is checking.
 */
package app.async.tasks.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventStoreConfigValueTest {
    /**
     * Sets every required field and varies only the storage limit, so two configs built with the
     * same argument must compare equal.
     */
    private static EventStoreConfig.Builder builder(long maxBytes) {
        return new EventStoreConfigValue.BuilderImpl().maxStorageSizeInBytes(maxBytes).loadBatchSize(200)
                .criticalSectionEnterTimeoutMs(10000).eventCleanUpAge(604800000L).maxBlobByteSizePerRow(81920);
    }

    @Test
    public void buildsComparesAndPrintsStoreConfig() {
        EventStoreConfig config = builder(10485760L).build();
        assertEquals(builder(10485760L).build(), config);
        assertEquals(builder(10485760L).build().hashCode(), config.hashCode());
        // Changing only maxStorageSizeInBytes is enough to break equality, so that field takes
        // part in equals.
        assertNotEquals(builder(1L).build(), config);
        assertEquals(81920, config.maxBlobByteSizePerRow());
        assertEquals(604800000L, config.eventCleanUpAge());
        // The text lists the fields in the order the builder declares them, with longs printed as
        // plain digits and no suffix.
        assertEquals("EventStoreConfig{maxStorageSizeInBytes=10485760, loadBatchSize=200, "
                + "criticalSectionEnterTimeoutMs=10000, eventCleanUpAge=604800000, maxBlobByteSizePerRow=81920}",
                config.toString());
    }

    @Test
    public void refusesMissingParts() {
        // Only loadBatchSize and eventCleanUpAge are set, so build() must refuse the other three
        // fields.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new EventStoreConfigValue.BuilderImpl().loadBatchSize(1).eventCleanUpAge(2).build());
        // Missing names are separated by spaces and follow declaration order, which is why
        // maxStorageSizeInBytes comes before criticalSectionEnterTimeoutMs.
        assertEquals("Missing required properties: maxStorageSizeInBytes criticalSectionEnterTimeoutMs"
                + " maxBlobByteSizePerRow", e.getMessage());
    }
}
