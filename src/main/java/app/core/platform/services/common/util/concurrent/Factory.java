package app.core.platform.services.common.util.concurrent;

/**
 * Thread factory that names its threads; the name the executor holder uses.
 */
public class Factory extends NamedThreadFactory {
    public Factory(String name) {
        super(name);
    }
}
