package app.commands.core.common.tasks;

import java.util.List;

public final class ContainerConfig implements Runnable {
    public final Session version;
    public final Host type;

    public ContainerConfig(Host type, Session version) {
        this.type = type;
        this.version = version;
    }

    @Override
    public final void run() {
        // Registers the session before any handler runs. Host.finish is reached only if every
        // handler returns normally.
        this.version.getRegistry().register(this.version);
        for (SessionHandler handler : (List<SessionHandler>) Host.getEntries(this.type)) {
            handler.handle(this.version);
        }
        Host.finish(this.type, this.version);
    }
}
