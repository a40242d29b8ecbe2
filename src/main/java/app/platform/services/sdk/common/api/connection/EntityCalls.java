package app.platform.services.sdk.common.api.connection;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import app.platform.services.sdk.common.api.ApiResult;
import app.platform.services.sdk.common.api.EntityBase;

public final class EntityCalls {
    /** A call on the client registered under its key; it runs once, or fails with a status. */
    public abstract static class Builder<R extends ApiResult, A extends EntityBase.ClientType> {
        private final EntityBase.ClientKey<A> key;
        public Status status;

        public Builder(EntityBase.ClientKey<A> key) {
            this.key = key;
        }

        public final EntityBase.ClientKey<A> getKey() {
            return key;
        }

        @SuppressWarnings("unchecked")
        public final void execute(EntityBase.ClientType client) throws DeadObjectException {
            run((A) client);
        }

        protected abstract void run(A client) throws DeadObjectException;

        public final void setStatus(Status status) {
            this.status = status;
        }
    }
}
