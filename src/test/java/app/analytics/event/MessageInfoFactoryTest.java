/*
 * Tests MessageInfoFactory, which finds a class's MessageInfo by building an instance and asking
 * it through invokeMethod with MESSAGE_INFO. It covers a supported subclass, a class outside the
 * Value hierarchy, and a subclass that cannot be built. It also checks that only the lite
 * extension schema exists.
 */
package app.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageInfoFactoryTest {
    /**
     * A fixed MessageInfo returned by Sample, so assertSame can show that the factory returns
     * exactly what the message gave.
     */
    static final MessageInfo INFO = new MessageInfo() {
        public int getPageCount() {
            return 2;
        }

        public boolean isSource() {
            return false;
        }

        public BuiltMessage getDefaultInstance() {
            return null;
        }
    };

    /**
     * Answers only MESSAGE_INFO, which is the one request the factory makes here.
     */
    static final class Sample extends Value {
        @Override
        public Object invokeMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return method == MethodToInvoke.MESSAGE_INFO ? INFO : null;
        }
    }

    static final class Broken extends Value {
        /**
         * Building this class always throws, so the factory's attempt to create one fails.
         */
        Broken() {
            throw new IllegalStateException("no default");
        }

        @Override
        public Object invokeMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return null;
        }
    }

    @Test
    public void findsMessageInfoOfValueClassesOnly() {
        MessageInfoFactory factory = MessageInfoFactory.getInstance();
        assertTrue(factory.isSupported(Sample.class));
        assertSame(INFO, factory.getMessageInfo(Sample.class));
        assertEquals("Unsupported message type: java.lang.String",
                assertThrows(IllegalArgumentException.class, () -> factory.getMessageInfo(String.class)).getMessage());
        // The constructor's failure is wrapped in a RuntimeException whose message names the
        // class.
        RuntimeException e = assertThrows(RuntimeException.class, () -> factory.getMessageInfo(Broken.class));
        assertEquals("Unable to get message info for " + Broken.class.getName(), e.getMessage());
    }

    @Test
    public void fullExtensionSchemaIsAbsent() {
        assertTrue(ExtensionSchemas.liteSchema() instanceof DefaultExtensionSchema);
        // Asking for the full schema throws IllegalStateException instead of returning null.
        assertThrows(IllegalStateException.class, ExtensionSchemas::getFullSchema);
    }
}
