package app.api.internal.common.service.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorMapperTest {

    @Test
    public void recoverableErrorHandsOutACopyOfItsIntent() {
        Intent intent = new Intent("fix.it");
        CacheLoader error = new CacheLoader(2, "needs update", intent);
        Intent copy = error.executor();
        assertNotSame(intent, copy);
        assertEquals("fix.it", copy.getAction());
        assertEquals(2, error.getType());
        assertEquals("needs update", error.getMessage());
    }

    @Test
    public void checkMessageIsComputedWhenAsked() {
        int[] calls = {0};
        Experimental check = new Experimental(false, "pkg", new Session() {
            @Override
            public String toString() {
                calls[0]++;
                return "s1";
            }
        });
        CallableResultWrapper result = new CallableResultWrapper(check);
        assertEquals(0, calls[0]);
        assertEquals("pkg not allowed in s1", result.executor());
    }
}
