package app.ads.identifier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.vendor.android.ads.identifier.TokenBucket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryPolicyTest {

    @Test
    public void tokensRunOutAndComeBack() {
        long[] now = {10_000_000L};
        RetryPolicy policy = new RetryPolicy(1, 5, 900000L, 5000L, "refreshing", () -> now[0]);
        for (int i = 0; i < 5; i++) {
            assertTrue(policy.tryAcquire());
            now[0] += 5000;
        }
        assertFalse(policy.tryAcquire());
        now[0] += 1000;
        assertFalse(policy.tryAcquire());
        now[0] += 900000;
        assertTrue(policy.tryAcquire());

        TokenBucket bucket = new TokenBucket();
        for (int i = 0; i < 60; i++) {
            assertTrue(bucket.tryAcquire());
        }
        assertFalse(bucket.tryAcquire());
        bucket.lastRefill -= 2000;
        assertTrue(bucket.tryAcquire());
        assertFalse(bucket.tryAcquire());
    }
}
