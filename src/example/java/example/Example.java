/*
 * Runs as a single Robolectric test that drives several library features in turn and prints what
 * each returns: an ad-id service bind, an account status request, a safe-parcel round trip,
 * URL-safe base64, a task continuation, an event upload through the transport runtime, module
 * selection, the clock, and container loading. All steps share one application and the main
 * looper. Callbacks posted to that looper run only when the test idles it, so each step idles
 * before reading its result. Waits for work on other threads poll at most 500 times, 10 ms apart,
 * which is about 5 seconds, before reading anyway.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.accounts.Account;
import app.auth.account.api.model.response.ClientSettingsImpl;
import app.auth.account.api.model.response.client.StatusApiClient;
import app.auth.account.api.model.response.client.StatusApiImpl;
import app.auth.account.api.model.response.parcel.SafeParcelReader;
import app.companion.auth.StatusServiceStandIn;
import com.google.android.gms.common.api.GoogleApiClient;
import app.auth.account.api.model.response.parcel.SafeParcelWriter;
import app.oauth.util.DefaultClock;
import app.services.ads.identifier.remote.ads.AdvertisingIdService;
import app.services.ads.identifier.remote.ads.AdvertisingIdServiceStub;
import app.cache.Metadata;
import app.companion.dynamite.ModuleLoaderProvider;
import app.core.lib.common.version.DefaultVersions;
import app.dynamite.version.LatestVersionPolicy;
import app.cache.Priority;
import app.cache.Slot;
import app.cache.provider.TransportRuntime;
import app.cache.provider.TransportContext;
import app.core.cache.core.provider.EventTransport;
import app.tasks.continuation.Futures;
import app.tasks.continuation.Task;
import app.tasks.continuation.TaskExecutors;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.os.Bundle;
import app.ads.identifier.ContainerHandle;
import app.ads.sdk.internal.identifier.ContainerManager;
import app.lib.sdk.ads.identifier.ContainerHolderImpl;
import app.lib.sdk.ads.identifier.ContainerResult;
import backend.RecordingBackend;
import com.google.android.gms.common.api.internal.BasePendingResult;
import containers.ContainerServer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.dynamite.DynamiteModule;
import companion.ads.AdvertisingIdServiceBinder;
import org.robolectric.Robolectric;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Uses a few of the library's jobs as an app would, and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // The Robolectric application is used for every bind, system service and package lookup
        // below.
        Application application = RuntimeEnvironment.getApplication();

        // The host's part: the companion app's ad-id service (a stand-in) answers a bind to it.
        ComponentName adIdService = AdvertisingIdServiceBinder.COMPONENT;
        // Registers this binder as the answer to binds for the component, so this must come before
        // the bind call.
        shadowOf(application).setComponentNameAndServiceForBindService(adIdService, new AdvertisingIdServiceBinder());
        // A one-element array lets the anonymous callback hand its result out, since an inner
        // class can only capture effectively final locals.
        AdvertisingIdService[] adId = new AdvertisingIdService[1];
        application.bindService(new Intent().setComponent(adIdService), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Wraps the raw binder in the service interface, so the prints below call it
                // directly.
                adId[0] = AdvertisingIdServiceStub.asInterface(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // Robolectric delivers onServiceConnected through the main looper, so without this idle
        // adId[0] is still null and the next line throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("advertising id: " + adId[0].getIdentifier()
                + ", limit ad tracking: " + adId[0].isLimitAdTrackingEnabled(true) + ", opted out: " + adId[0].isOptedOut());

        // The status of an account on the companion app's status service (a stand-in that knows one account).
        StatusServiceStandIn statusService = new StatusServiceStandIn();
        // Signs in the same account name that the client settings below ask about.
        statusService.signIn("user@example.org");
        shadowOf(application).setComponentNameAndServiceForBindService(StatusServiceStandIn.COMPONENT, statusService);
        // The client uses the main looper, so its connection callbacks run only when that looper
        // is idled; a failed connection prints its error code.
        StatusApiClient client = new StatusApiClient(application, Looper.getMainLooper(),
                new ClientSettingsImpl.Builder().account(new Account("user@example.org", "example")).build(),
                new GoogleApiClient.ConnectionCallbacks() {
                    public void onConnected(Bundle hint) {
                    }

                    public void onConnectionSuspended(int cause) {
                    }
                }, result -> System.out.println("status service: connection failed " + result.getErrorCode()));
        // The callback prints the status code once the idle below delivers the result.
        new StatusApiImpl().request(client).setResultCallback(status -> System.out.println("account status: " + status.getStatusCode()));
        shadowOf(Looper.getMainLooper()).idle();
        // Disconnects only after the idle, so the result has already been printed.
        client.disconnect();

        // A safe parcel: two fields written, read back.
        Parcel parcel = Parcel.obtain();
        // The start position returned here is passed to completeVariableBlock once both fields are
        // written, which closes the object around them.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "hello", false);
        SafeParcelWriter.writeInt(parcel, 2, 42);
        SafeParcelWriter.completeVariableBlock(parcel, start);
        // Rewinds the parcel so that reading starts at the header just written.
        parcel.setDataPosition(0);
        // Consumes the object header before the fields are read.
        SafeParcelReader.readHeader(parcel);
        // readInt reads the field header, and readStringFrom uses it to read the value; fields are
        // read in the order they were written, field 1 then field 2, giving "hello, 42".
        String text = SafeParcelReader.readStringFrom(parcel, SafeParcelReader.readInt(parcel));
        int number = SafeParcelReader.readIntFrom(parcel, SafeParcelReader.readInt(parcel));
        System.out.println("safe parcel read back: " + text + ", " + number);

        // The 8 input bytes take 3 groups of 3 bytes, which is 12 characters with one '=' in
        // standard base64, so 11 characters are printed once padding is dropped.
        System.out.println("url-safe base64 of \"example?\": "
                + app.oauth.util.Base64Utils.encodeUrlSafeNoPadding("example?".getBytes(StandardCharsets.UTF_8)));
        // A task and its continuation, on the main thread.
        Task<Integer> length = Futures.submitTask(TaskExecutors.mainThread, () -> "continuation")
                .continueWith(task -> task.getResult().length());
        // Runs the submitted callable and then its continuation on the main looper; "continuation"
        // has 12 characters, so 12 is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("task result: " + length.getResult());

        // An event sent through the transport runtime: stored, then uploaded by the scheduled job to the
        // backend that the app names in its manifest meta-data (here a recording stand-in).
        Bundle meta = new Bundle();
        // The key suffix "cct" matches the backend name of the TransportContext below, and the
        // value names the factory class of the recording backend.
        meta.putString("transport.backend.cct", RecordingBackend.Factory.class.getName());
        // Sets the meta-data before the runtime is initialized, so that it is in place when the
        // runtime is set up.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName())
                .applicationInfo.metaData = meta;
        TransportRuntime.initialize(application);
        TransportContext context = new TransportContext("cct", null, Priority.DEFAULT);
        // Receives "stored" when the send callback gets no error, or the error object itself
        // otherwise.
        Object[] sent = new Object[1];
        new EventTransport<String>(context, "log", new Metadata("text"), s -> s.getBytes(StandardCharsets.UTF_8),
                TransportRuntime.getInstance()).handle(new Slot<>("hello backend"), e -> sent[0] = e == null ? "stored" : e);
        JobScheduler jobs = (JobScheduler) application.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The upload job appears asynchronously, so this waits for it; if none appears, the get(0)
        // below throws IndexOutOfBoundsException.
        for (int i = 0; i < 500 && jobs.getAllPendingJobs().isEmpty(); i++) {
            Thread.sleep(10);
        }
        JobInfo job = jobs.getAllPendingJobs().get(0);
        // Creates the scheduler's job service through Robolectric, so that its job can be started
        // by hand.
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // Only the pending job's id and extras are passed; every other parameter is null, 0 or
        // false.
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false,
                false, null, null, null));
        // Waits until the service reports the job finished, so that the backend has received the
        // upload before it is read.
        for (int i = 0; i < 500 && !shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(10);
        }
        // Decodes the payload of the first event in the first batch as UTF-8, which gives back
        // "hello backend".
        System.out.println("event " + sent[0] + ", backend received: "
                + new String(RecordingBackend.received.get(0).getEvents().get(0).getPayload().toByteArray(),
                        StandardCharsets.UTF_8));

        // The companion app's module loader (a stand-in provider) offers a module that the app doesn't bundle.
        Robolectric.buildContentProvider(ModuleLoaderProvider.class).create(DynamiteModule.LOADER_AUTHORITY).get()
                .offer("remotemod", 3);
        // Prints the selection field the policy chose for "remotemod", which the loader offered at
        // version 3.
        System.out.println("module remotemod, selection (1 = the loader's): "
                + new LatestVersionPolicy().selectModule(application, "remotemod", new DefaultVersions()).selection);

        // The elapsed realtime comes from the clock that Robolectric controls.
        System.out.println("elapsed realtime: " + DefaultClock.getInstance().getElapsedRealtime() + " ms");

        // Containers from the app's container server (a stand-in on this machine), whose address is
        // the container manager's setting: loaded by id through the manager, and by a holder.
        try (ContainerServer server = new ContainerServer()) {
            // Publishes container "C-1" at version "1", with one value, color = blue.
            server.publish("C-1", "1", "{\"version\":\"1\",\"values\":{\"color\":\"blue\"}}".getBytes(StandardCharsets.UTF_8));
            ContainerManager containers = ContainerManager.getInstance(application);
            // Points the manager's scheduler at the local server before any load, so the loads
            // below fetch from it.
            containers.scheduler.serverAddress = server.address();
            // Loads "C-1" with 0 as its second argument, the same values the holder below gets.
            System.out.println("container from the manager: " + settled(containers.loadRemoteContainer("C-1", 0)));
            // The holder is given a null looper and shares the manager's scheduler.
            ContainerHolderImpl holder = new ContainerHolderImpl(application, containers, null, "C-1", 0, containers.scheduler);
            holder.load();
            System.out.println("container from a holder: " + settled(holder));
        }
    }

    /**
     * Polls the result until it is ready, idling the main looper each round so that posted work
     * can run, then formats the container's name, version and values.
     */
    private static String settled(app.api.internal.AbstractPendingResult<ContainerHandle> task) throws InterruptedException {
        // The cast to BasePendingResult gives access to isReady and setResultCallback.
        BasePendingResult<ContainerHandle> pending = (BasePendingResult<ContainerHandle>) task;
        for (int i = 0; i < 500 && !pending.isReady(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One-element array, so that the callback lambda can store its result.
        ContainerHandle[] result = new ContainerHandle[1];
        pending.setResultCallback(loader -> result[0] = loader);
        // The handle is read as a ContainerResult to reach its request's name and entry.
        ContainerResult container = (ContainerResult) result[0];
        return container.request.name + " version " + container.request.entry.version + ", values " + container.request.entry.values;
    }
}
