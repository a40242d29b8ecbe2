package app.commands.core.tracking.tracking;

import app.commands.core.tracking.common.internal.ClientParameters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A tracking session: the parameters of its hits. detach() gives a copy to hand on. */
public class BaseServiceClient {
    public final ContinuationTask<?> owner;
    public final ClientParameters parameters;
    public final List<AbstractParams> params = new ArrayList<>();
    public boolean started;

    public BaseServiceClient(ContinuationTask<?> owner, ClientParameters parameters) {
        this.owner = owner;
        this.parameters = parameters;
    }

    public void start() {
        started = true;
    }

    public BaseServiceClient detach() {
        BaseServiceClient copy = new BaseServiceClient(owner, parameters);
        copy.params.addAll(params);
        copy.started = started;
        return copy;
    }

    public Collection<AbstractParams> getParams() {
        return params;
    }
}
