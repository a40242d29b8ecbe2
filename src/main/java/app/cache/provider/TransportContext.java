/*
 * Value object made of a backend name, optional extra bytes and a priority. equals and hashCode
 * cover all three, so two contexts built from equal parts count as the same context. backendName
 * and priority must be non-null; extras is not checked.
 */
package app.cache.provider;

import app.cache.Priority;
import java.util.Arrays;

/**
 * The transport context: the backend that events go to, its extras and the priority. Events are
 * stored and uploaded per context.
 */
public final class TransportContext implements app.core.cache.core.provider.BaseServiceClient,
        app.async.runtime.async.tasks.TaskContext, app.core.platform.service.runtime.TaskContext {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    public TransportContext(String backendName, byte[] extras, Priority priority) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.backendName = backendName;
        // The array reference is kept as given, and getExtras returns that same array without
        // copying it.
        this.extras = extras;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public Priority getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransportContext)) {
            return false;
        }
        TransportContext that = (TransportContext) o;
        // Arrays.equals compares contents and treats two null arrays as equal; priority is
        // compared by reference.
        return backendName.equals(that.backendName) && Arrays.equals(extras, that.extras)
                && priority == that.priority;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 0 for null extras, and int overflow in the multiplications simply
        // wraps.
        return ((backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(extras)) * 1000003
                ^ priority.hashCode();
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
