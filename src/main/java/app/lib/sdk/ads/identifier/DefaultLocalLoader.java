/*
 * Reads and writes one container's local copies. The default copy is read on the calling thread,
 * while the saved copy is read and written on one worker thread in submission order, so a save
 * queued after loadSaved runs after the read. The saved file holds a long load time, a
 * modified-UTF tag, an int length and then the bytes. Results of the disk read go to the
 * DiskLoadCallback given to setCallback, which must be set before the read task runs.
 */
package app.lib.sdk.ads.identifier;

import static app.api.internal.common.service.util.IOUtils.toByteArray;

import android.content.Context;
import android.content.res.Resources;

import app.ads.identifier.AppLog;
import app.ads.identifier.SaveTask;
import app.ads.identifier.sdk.model.state.VersionInfo;
import app.lib.sdk.ads.internal.resource.SaveRequest;
import app.lib.sdk.ads.internal.resource.ServerResource;
import app.lib.sdk.ads.internal.resource.TagManagerEntry;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Reads a container's default copy from the app's raw resource, and its saved copy from a file of
 * the app's "containers" directory (load time, tag, bytes) on a worker thread.
 */
public final class DefaultLocalLoader implements LocalLoader {
    private final Context context;
    private final String containerId;
    /**
     * One thread, so reads and writes of the file never overlap.
     */
    private final Executor worker = Executors.newSingleThreadExecutor();
    /**
     * Volatile, because it is set on the caller's thread and read on the worker.
     */
    private volatile DiskLoadCallback task;

    public DefaultLocalLoader(Context context, String containerId) {
        this.context = context;
        this.containerId = containerId;
    }

    @Override
    public void setCallback(DiskLoadCallback task) {
        this.task = task;
    }

    @Override
    public TagManagerEntry loadDefaultContainer(int rawResourceId) {
        try {
            // Runs on the caller's thread; a missing resource or a read error gives null and a
            // warning.
            return TagManagerEntry.parse(toByteArray(context.getResources().openRawResource(rawResourceId)));
        } catch (Resources.NotFoundException | IOException e) {
            AppLog.warn("No default container in resource " + rawResourceId);
            return null;
        }
    }

    @Override
    public void loadSaved() {
        worker.execute(() -> {
            ServerResource resource = new ServerResource();
            long loadedAt;
            // A missing file throws FileNotFoundException and a truncated one EOFException; both
            // are IOExceptions and end in onFailure.
            try (DataInputStream in = new DataInputStream(new FileInputStream(file()))) {
                loadedAt = in.readLong();
                resource.tag = in.readUTF();
                resource.bytes = new byte[in.readInt()];
                in.readFully(resource.bytes);
            } catch (IOException e) {
                task.onFailure();
                return;
            }
            // Called outside the try, so an IOException can only come from reading and a failure
            // in the callback is not reported as a failed read.
            task.onLoaded(resource, loadedAt);
        });
    }

    @Override
    public void save(SaveRequest request) {
        // Queued on the same worker as loadSaved, so saves and reads stay in order.
        worker.execute(new SaveTask(this, request));
    }

    /** Writes the container to its file; runs on the worker. */
    public void write(VersionInfo saved) {
        File file = file();
        // Written under a .tmp name first, so a failed write leaves the previous file in place.
        File temp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeLong(saved.lastRefreshTime);
            // A null tag is stored as "", so a later read gives "" rather than null.
            out.writeUTF(saved.resource.tag == null ? "" : saved.resource.tag);
            // The bytes must be non-null; a tag "abc" with 3 bytes makes a file of 8 + (2 + 3) + 4
            // + 3 = 20 bytes.
            out.writeInt(saved.resource.bytes.length);
            out.write(saved.resource.bytes);
        } catch (IOException e) {
            AppLog.warn("Could not save container " + containerId);
            return;
        }
        temp.renameTo(file);
    }

    private File file() {
        // getDir creates the private directory when needed, and the container id is the file name,
        // so each container has its own file.
        return new File(context.getDir("containers", Context.MODE_PRIVATE), containerId);
    }
}
