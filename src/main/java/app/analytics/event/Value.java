/*
 * Base class for message types that answer runtime requests through invokeMethod, with a shared
 * cache holding one default instance per concrete class, built by reflection on first request.
 */
package app.analytics.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the generated message classes: each answers the runtime's requests through invokeMethod. */
public abstract class Value {
    /**
     * Keyed by concrete class; the concurrent map lets instanceFor be called from several threads
     * at once.
     */
    private static final Map<Class<?>, Value> DEFAULTS = new ConcurrentHashMap<>();

    /** What the runtime asks a message class for. */
    public enum MethodToInvoke {
        MESSAGE_INFO
    }

    public abstract Object invokeMethod(MethodToInvoke method, Object arg0, Object arg1);

    /** The default instance of a message class, made once through its no-argument constructor. */
    public static <T extends Value> T instanceFor(Class<T> cls) {
        // computeIfAbsent stores at most one instance per class; if the constructor fails,
        // IllegalStateException propagates and nothing is stored, so a later call tries again.
        return cls.cast(DEFAULTS.computeIfAbsent(cls, c -> {
            try {
                java.lang.reflect.Constructor<?> constructor = c.getDeclaredConstructor();
                // Lets private no-argument constructors be used as well.
                constructor.setAccessible(true);
                return (Value) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
