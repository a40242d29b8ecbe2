/*
 * Checks that DataBufferObserverSet forwards each change callback to every registered observer and
 * stops once an observer is removed. Recorder logs each call as a letter followed by its
 * arguments, so one string shows both the order and the values.
 */
package app.api.internal.common.service.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBufferObserverSetTest {

    /**
     * For example, onItemRangeInserted(1, 2) logs "i12;" and onChanged logs "c;".
     */
    static final class Recorder implements DataObserver {
        final StringBuilder log = new StringBuilder();

        public void onChanged() { log.append("c;"); }
        public void onChangeWithPayload(int p, int c, int x) { log.append("p" + p + c + x + ";"); }
        public void onItemRangeInserted(int p, int c) { log.append("i" + p + c + ";"); }
        public void onItemRangeRemoved(int p, int c) { log.append("r" + p + c + ";"); }
        public void onItemRangeMoved(int f, int t) { log.append("m" + f + t + ";"); }
    }

    @Test
    public void tellsEachRegisteredObserver() {
        DataBufferObserverSet observers = new DataBufferObserverSet();
        Recorder a = new Recorder();
        Recorder b = new Recorder();
        observers.addObserver(a);
        observers.addObserver(b);
        observers.onChanged();
        observers.onItemRangeInserted(1, 2);
        // After b is removed, only a receives the move, logged as "m34;".
        observers.removeObserver(b);
        observers.onItemRangeMoved(3, 4);
        assertEquals("c;i12;m34;", a.log.toString());
        assertEquals("c;i12;", b.log.toString());
        // clearListeners empties the set, so hasListeners turns false.
        observers.clearListeners();
        assertFalse(observers.hasListeners());
    }
}
