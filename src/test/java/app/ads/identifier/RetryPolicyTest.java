/*
 * Checks the rate limiting of RetryPolicy and TokenBucket. A settable clock array lets the test
 * move time forward without sleeping. The test spends tokens until a call is refused, then moves
 * the clock or the refill stamp to show tokens coming back.
 */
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
        // The clock is a lambda over now[0], so each increment below is the only way time passes
        // for the policy.
        RetryPolicy policy = new RetryPolicy(1, 5, 900000L, 5000L, "refreshing", () -> now[0]);
        for (int i = 0; i < 5; i++) {
            assertTrue(policy.tryAcquire());
            now[0] += 5000;
        }
        // All five tokens are spent 5000 ms apart, so the sixth call is refused.
        assertFalse(policy.tryAcquire());
        now[0] += 1000;
        // Moving 1000 ms forward is not enough to earn a token back.
        assertFalse(policy.tryAcquire());
        now[0] += 900000;
        // A further 900000 ms gives at least one token back.
        assertTrue(policy.tryAcquire());

        // The caller's capacity, window and gap hold: two tokens, one back per 1000 ms, 100 ms apart.
        RetryPolicy small = new RetryPolicy(1, 2, 1000L, 100L, "small", () -> now[0]);
        assertTrue(small.tryAcquire());
        now[0] += 100;
        assertTrue(small.tryAcquire());
        now[0] += 100;
        assertFalse(small.tryAcquire());
        now[0] += 1000;
        assertTrue(small.tryAcquire());
        // A bucket of two with no clock argument gives two immediate acquires and then a refusal.
        TokenBucket two = new TokenBucket(2, 1000L);
        assertTrue(two.tryAcquire());
        assertTrue(two.tryAcquire());
        assertFalse(two.tryAcquire());

        // The default bucket allows 60 acquires in a row before it refuses.
        TokenBucket bucket = new TokenBucket();
        for (int i = 0; i < 60; i++) {
            assertTrue(bucket.tryAcquire());
        }
        assertFalse(bucket.tryAcquire());
        // Moving lastRefill back 2000 ms stands in for elapsed time. The test expects exactly one
        // token back, so the second acquire fails.
        bucket.lastRefill -= 2000;
        assertTrue(bucket.tryAcquire());
        assertFalse(bucket.tryAcquire());
    }
}
