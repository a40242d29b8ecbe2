/*
 * Checks that WorkSchedulerFactory schedules one JobScheduler upload job per transport context.
 * The job for a VERY_LOW context needs an idle device and an unmetered network, while the HIGHEST
 * one has neither constraint. The job's minimum latency grows with the attempt number until the
 * store's next call time lies further ahead. The store is a proxy that answers every call with
 * nextCall[0], the clock is fixed at 1000000, and the uptime supplier returns 0.
 */
package app.core.platform.core.runtime.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import app.async.cache.async.provider.tasks.SchedulerConfigModule;
import app.cache.Priority;
import app.cache.provider.TransportContext;
import app.core.platform.core.runtime.tasks.handlers.WorkScheduler;
import app.core.platform.core.runtime.tasks.values.Value;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkSchedulerFactoryTest {
    @Test
    public void schedulesOneUploadJobPerContextWithBackOff() {
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array so the proxy's answer can be changed partway through the test.
        long[] nextCall = {0};
        Value store = (Value) java.lang.reflect.Proxy.newProxyInstance(Value.class.getClassLoader(),
                new Class<?>[] {Value.class}, (proxy, method, args) -> nextCall[0]);
        WorkScheduler workScheduler = (WorkScheduler) WorkSchedulerFactory.create(() -> context, () -> store,
                () -> SchedulerConfigModule.wrap(() -> 1000000L), () -> () -> 0L).get();
        TransportContext high = new TransportContext("cct", null, Priority.HIGHEST);
        TransportContext low = new TransportContext("cct", null, Priority.VERY_LOW);

        workScheduler.schedule(high, 1);
        // Scheduling the same context again does not add a second job; pending jobs stay at two.
        workScheduler.schedule(high, 1);
        workScheduler.schedule(low, 1);
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> pending = jobs.getAllPendingJobs();
        assertEquals(2, pending.size());
        // The jobs keep the context's priority in their extras, and the one whose priority extra
        // is 2 is taken as the HIGHEST job.
        JobInfo highJob = pending.get(0).getExtras().getInt("priority") == 2 ? pending.get(0) : pending.get(1);
        JobInfo lowJob = pending.get(0) == highJob ? pending.get(1) : pending.get(0);
        // Attempt 1 with no stored next call time gives a 1000 ms minimum latency.
        assertEquals(1000, highJob.getMinLatencyMillis());
        assertFalse(highJob.isRequireDeviceIdle());
        assertTrue(lowJob.isRequireDeviceIdle());
        // The VERY_LOW job waits for an idle device and an unmetered network.
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, lowJob.getNetworkType());

        workScheduler.schedule(high, 3);
        // Rescheduling keeps the same job id, and attempt 3 raises the latency to 4000.
        assertEquals(4000, jobs.getPendingJob(highJob.getId()).getMinLatencyMillis());
        nextCall[0] = 1000000L + 60000;
        workScheduler.schedule(high, 4);
        // The stored next call time now lies 60000 ms past the clock, so the latency becomes 60000
        // instead of coming from the attempt number.
        assertEquals(60000, jobs.getPendingJob(highJob.getId()).getMinLatencyMillis());
    }
}
