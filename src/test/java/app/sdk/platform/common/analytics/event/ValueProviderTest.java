/*
 * Checks small value holders. ValueProvider factories keep the value returned by get apart from
 * the flag's key and value. OptionsBuilder files each call into a fixed slot of Options' lists.
 * CallbackRunnable hands its source to its callback when run.
 */
package app.sdk.platform.common.analytics.event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueProviderTest {

    @Test
    public void providersHoldTheirValueBesideTheFlag() {
        // The second argument is what get returns; the third is stored as the flag's value.
        ValueProvider<Float> ratio = ValueProvider.ofFloat("k", 2f, 3f);
        assertEquals(2f, ratio.get(), 0f);
        assertEquals(3f, ratio.flag.value, 0f);
        ValueProvider<Long> delay = ValueProvider.ofLong("d", 5L, 9L);
        assertEquals(Long.valueOf(5L), delay.get());
        assertEquals(Long.valueOf(9L), delay.flag.value);
        assertEquals("d", delay.flag.key);
        assertEquals(Boolean.TRUE, ValueProvider.ofBoolean("b", true, false).get());
    }

    @Test
    public void builderAndJobRunnableHandOnWhatTheyHold() {
        OptionItem item = new OptionItem("n", "v");
        Options options = new OptionsBuilder().source(item).bundle(item).resolver("r").values("v").build();
        // source and bundle both land in items, in the first and sixth of its six slots; the other
        // slots stay empty lists.
        assertEquals(List.of(List.of(item), List.of(), List.of(), List.of(), List.of(), List.of(item)), options.items);
        // resolver fills the first of four value slots and values fills the fourth.
        assertEquals(List.of(List.of("r"), List.of(), List.of(), List.of("v")), options.values);

        List<JobConfig> got = new ArrayList<>();
        JobConfig source = new JobConfig();
        // The parameters argument is passed as null and the callback does not read it.
        new CallbackRunnable((configSource, parameters) -> got.add(configSource), source, null).run();
        assertEquals(List.of(source), got);
    }
}
