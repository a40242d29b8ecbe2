/*
 * Tests the hand-written message classes and their binary codec. Messages are written into arrays
 * of exactly their reported size, then parsed back and compared with equals. The tests also check
 * that out-of-range enum values and unknown fields survive a round trip, that repeated
 * sub-messages merge, and that malformed input or a short buffer throws IOException. The static
 * helpers build messages from raw bytes so each test can state its input directly.
 */
package app.analytics.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerValueTest {

    /** Writes into an array of exactly the reported size: a size that is off fails here or in parsing. */
    static byte[] bytes(BaseMessage<?> message) throws IOException {
        byte[] out = new byte[message.getSerializedSize()];
        message.writeTo(CodedOutput.newInstance(out));
        return out;
    }

    /**
     * Merges into the message passed in and returns that same object, so callers can pass a fresh
     * instance and use the result inline.
     */
    static <T extends BaseMessage<T>> T parse(T message, byte[] in) throws IOException {
        message.mergeFrom(CodedInput.newInstance(in));
        return message;
    }

    /**
     * Puts the length of raw in front as a single byte and reads one length-delimited lite
     * message, so it suits only short payloads.
     */
    static <T extends LiteMessage> T lite(T message, int... raw) throws IOException {
        byte[] in = new byte[raw.length + 1];
        in[0] = (byte) raw.length;
        for (int i = 0; i < raw.length; i++) {
            in[i + 1] = (byte) raw[i];
        }
        return CodedInput.newInstance(in).readMessageLite(message);
    }

    /**
     * Builds a ContainerValue with type 3, the given text and the given codes, as the basic
     * building block for the larger messages.
     */
    static ContainerValue value(String text, int... codes) {
        ContainerValue value = new ContainerValue();
        value.type = 3;
        value.stringValue = text;
        value.codes = codes;
        return value;
    }

    @Test
    public void messagesRoundTripAtTheirReportedSize() throws IOException {
        // The text mixes 2-, 3- and 4-byte UTF-8 characters, so the reported size must count
        // encoded bytes, not Java chars.
        ContainerValue inner = value("é€😀", 1, 17);
        // The null element in the middle of a repeated field must not stop the round trip from
        // matching the original.
        inner.children = new ContainerValue[] {value("a"), null, value("b", 2)};
        // A negative count checks how negative numbers are sized and read back.
        inner.count = -5;
        inner.enabled = true;
        inner.flagged = true;
        inner.label = "l";
        inner.nested = new ContainerValue[] {value("n")};
        ContainerResources resources = new ContainerResources();
        resources.strings = new String[] {"x", null, "y"};
        resources.values = new ContainerValue[] {inner};
        resources.rows = new Labels.Row[] {lite(new Labels.Row(), 8, 1)};
        resources.ranges = new Labels.Range[] {lite(new Labels.Range())};
        resources.header = lite(new Labels.Header(), 10, 1, 65);
        // An empty string and negative zero are still expected to round-trip equal.
        resources.level = "";
        resources.ratio = -0.0f;
        resources.tags = new String[] {"t"};
        resources.aliases = new String[] {"u", "v"};
        // 300 needs more than one byte as a varint, so the size calculation is tested past the
        // single-byte case.
        resources.count = 300;
        resources.enabled = true;
        ContainerRequest request = new ContainerRequest();
        request.items = new ContainerItem[] {parse(new ContainerItem(), new byte[] {8, 5})};
        request.resources = resources;
        request.version = "1.0";
        // Writing and reading the whole request, with all its nested parts, must give back an
        // equal object.
        assertEquals(request, parse(new ContainerRequest(), bytes(request)));

        ContainerSpec spec = new ContainerSpec();
        spec.firstValues = new ContainerValue[] {inner};
        spec.labels = new Labels.Label[] {lite(Labels.Label.newInstance(), 16, 2)};
        byte[] out = new byte[spec.getSerializedSize()];
        // writeFields is sized by getSerializedSize, the same as writeTo, so a size mismatch fails
        // here too.
        spec.writeFields(CodedOutput.newInstance(out));
        ContainerSpec read = new ContainerSpec();
        read.readFields(CodedInput.newInstance(out));
        assertEquals(spec, read);

        EventMessages.EventData buffer = new EventMessages.EventData();
        // A negative repeated int is encoded and read back along with a positive one.
        buffer.ids = new int[] {1, -300};
        buffer.payloads = new int[] {7};
        buffer.kind = 4;
        buffer.timestamp = 99;
        assertEquals(buffer, parse(new EventMessages.EventData(), bytes(buffer)));
    }

    @Test
    public void outOfRangeAndUnknownFieldsAreKeptAndWrittenBack() throws IOException {
        // type 9, codes 3 and 20 unpacked, packed codes {5, 30}, unknown field 15
        byte[] in = {8, 9, 80, 3, 80, 20, 82, 2, 5, 30, 120, 1};
        ContainerValue value = parse(new ContainerValue(), in);
        // The existing comment gives 9 as the type on the wire, but the field reads as 1, so an
        // out-of-range type is not stored in type.
        assertEquals(1, value.type);
        // Only codes 3 and 5 end up in codes. The others are still written back, since the round
        // trip below compares equal.
        assertArrayEquals(new int[] {3, 5}, value.codes);
        ContainerValue again = parse(new ContainerValue(), bytes(value));
        assertEquals(value, again);
        // A message holding only the in-range codes is not equal, so the kept out-of-range data
        // counts in equals.
        assertNotEquals(value, parse(new ContainerValue(), new byte[] {80, 3, 82, 1, 5}));

        ContainerResources a = parse(new ContainerResources(), new byte[] {(byte) 160, 1, 1});
        ContainerResources b = parse(new ContainerResources(), new byte[] {(byte) 160, 1, 2});
        // Two messages differing only in unknown data compare unequal.
        assertNotEquals(a, b);
        // Empty input gives a message equal to a new, untouched one.
        assertEquals(new ContainerResources(), parse(new ContainerResources(), new byte[0]));

        EventMessages.EventData packed = parse(new EventMessages.EventData(),
                new byte[] {10, 2, 1, 2, 8, 3, 66, 1, 0});
        // Packed and unpacked ids in one input are appended in the order they come, giving {1, 2,
        // 3}.
        assertArrayEquals(new int[] {1, 2, 3}, packed.ids);
        assertEquals(packed, parse(new EventMessages.EventData(), bytes(packed)));
    }

    @Test
    public void repeatedHeaderMergesAndBadInputFails() throws IOException {
        ContainerResources twice = parse(new ContainerResources(), new byte[] {114, 2, 8, 1, 114, 2, 16, 2});
        // A sub-message field that appears twice is merged, not replaced, so the header keeps
        // fields from both copies.
        assertEquals(lite(new Labels.Header(), 8, 1, 16, 2), twice.header);

        // Malformed input throws IOException instead of returning a partly filled message.
        assertThrows(IOException.class, () -> parse(new ContainerValue(), new byte[] {18, 5, 97}));
        assertThrows(IOException.class, () -> parse(new ContainerValue(), new byte[] {26, 2, 12, 0}));
        // A 3-byte buffer is smaller than the message needs, so writing throws IOException instead
        // of writing part of it.
        assertThrows(IOException.class, () -> value("a").writeTo(CodedOutput.newInstance(new byte[3])));
    }
}
