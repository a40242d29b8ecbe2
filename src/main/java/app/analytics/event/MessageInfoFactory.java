/*
 * Looks up MessageInfo for a message class by asking the Value instance for that class to run its
 * MESSAGE_INFO method. Classes not assignable to Value are rejected first. One shared INSTANCE
 * serves every lookup, and isSupported uses the same assignability test.
 */
package app.analytics.event;

public final class MessageInfoFactory implements MessageInfoLookup {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    public static MessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final MessageInfo getMessageInfo(Class<?> cls) {
        if (!Value.class.isAssignableFrom(cls)) {
            String name = cls.getName();
            throw new IllegalArgumentException(name.length() != 0 ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
        }
        try {
            return (MessageInfo) Value.instanceFor(cls.asSubclass(Value.class)).invokeMethod(Value.MethodToInvoke.MESSAGE_INFO, null, null);
        } catch (Exception e) {
            String name2 = cls.getName();
            throw new RuntimeException(name2.length() != 0 ? "Unable to get message info for ".concat(name2) : new String("Unable to get message info for "), e);
        }
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        return Value.class.isAssignableFrom(cls);
    }
}
