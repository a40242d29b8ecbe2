/*
 * Turns an upload request for a transport context into an Android JobScheduler job that
 * JobInfoSchedulerService runs. schedule() derives a stable job id from the app package, backend
 * name, priority and extras, so repeated requests for one context land on the same job. A pending
 * job is kept when it is not running and already holds an equal or higher attempt number.
 * Otherwise schedule() asks SchedulerConfig for the delay and the network and idle conditions,
 * passing the store's next call time for the context. The job's extras bundle carries the backend,
 * priority, attempt and encoded extras.
 */
package app.core.platform.core.runtime.tasks;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;
import app.cache.provider.TransportContext;
import app.core.platform.core.runtime.scopes.Scope;
import app.core.platform.core.runtime.tasks.handlers.Dependency;
import app.core.platform.core.runtime.tasks.handlers.WorkScheduler;
import app.core.platform.core.runtime.tasks.values.Value;
import app.transport.internal.transport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import java.util.Arrays;
import java.util.Set;

/**
 * The work scheduler: schedules an upload job of a transport context with the JobScheduler, after
 * the delay that the scheduler's settings give. JobInfoSchedulerService runs the job. It is the work
 * scheduler under every name that the runtime's parts give it.
 */
public final class JobInfoScheduler implements WorkScheduler, app.core.lib.core.async.tasks.errors.WorkScheduler,
        app.core.base.core.runtime.tasks.work.WorkScheduler, app.core.provider.core.runtime.tasks.executors.WorkScheduler,
        app.cache.provider.pipeline.work.WorkScheduler {
    /**
     * Keys of the job's extras bundle; ATTEMPT is also read back from a pending job to decide
     * whether that job is kept.
     */
    public static final String BACKEND_NAME = "backendName";
    public static final String PRIORITY = "priority";
    public static final String EXTRAS = "extras";
    public static final String ATTEMPT = "attemptNumber";

    private final Context context;
    private final Value store;
    private final SchedulerConfig config;

    JobInfoScheduler(Context context, Value store, SchedulerConfig config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }

    /**
     * The clock is not used, and config is cast to SchedulerConfig, so any other Dependency fails
     * here with ClassCastException.
     */
    public static WorkScheduler create(Context context, Value store, Dependency config, Scope clock) {
        return new JobInfoScheduler(context, store, (SchedulerConfig) config);
    }

    /** One job per context: the id follows from the app, the backend, the priority and the extras. */
    int jobId(TransportContext ctx) {
        int priority = app.priority.PriorityMapping.valueOfPriority(ctx.getPriority());
        // Int arithmetic wraps on overflow, which still gives a usable id. Arrays.hashCode gives 0
        // for null extras and 1 for an empty array, so those two contexts get different ids.
        return ((context.getPackageName().hashCode() * 31 + ctx.getBackendName().hashCode()) * 31 + priority) * 31
                + Arrays.hashCode(ctx.getExtras());
    }

    @Override
    public void schedule(TransportContext ctx, int attempt) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int jobId = jobId(ctx);
        JobInfo pending = scheduler.getPendingJob(jobId);
        // Example: a pending job stored with attempt 2 makes a call with attempt 1 or 2 return
        // here. A call with attempt 3, or any call while that job's id is in
        // JobInfoSchedulerService.running, goes on to reschedule.
        if (pending != null && !JobInfoSchedulerService.running.contains(jobId)
                && pending.getExtras().getInt(ATTEMPT) >= attempt) {
            Logging.logDebugMessageTagged("JobInfoScheduler", "Upload for context %s is already scheduled. %s",
                    ctx, "Returning...");
            return;
        }
        long delay = config.getScheduleDelay(ctx.getPriority(), store.getNextCallTime(ctx), attempt);
        PersistableBundle extras = new PersistableBundle();
        extras.putString(BACKEND_NAME, ctx.getBackendName());
        extras.putInt(PRIORITY, app.priority.PriorityMapping.valueOfPriority(ctx.getPriority()));
        extras.putInt(ATTEMPT, attempt);
        // The EXTRAS key is only written for non-null extras, so a bundle without it stands for a
        // context whose extras were null.
        if (ctx.getExtras() != null) {
            extras.putString(EXTRAS, Base64.encodeToString(ctx.getExtras(), Base64.NO_WRAP));
        }
        Set<SchedulerConfig.ConfigFlag> flags = config.getFlags(ctx.getPriority());
        JobInfo job = new JobInfo.Builder(jobId, new ComponentName(context, JobInfoSchedulerService.class))
                .setMinimumLatency(delay)
                .setRequiredNetworkType(flags.contains(SchedulerConfig.ConfigFlag.NETWORK_UNMETERED)
                        ? JobInfo.NETWORK_TYPE_UNMETERED : JobInfo.NETWORK_TYPE_ANY)
                .setRequiresDeviceIdle(flags.contains(SchedulerConfig.ConfigFlag.DEVICE_IDLE))
                .setExtras(extras)
                .build();
        // JobScheduler replaces any job already scheduled under the same id, which is how a
        // pending job with a lower attempt is superseded.
        scheduler.schedule(job);
    }
}
