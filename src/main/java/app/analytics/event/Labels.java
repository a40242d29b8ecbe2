/*
 * Opaque messages that keep their encoded bytes. mergeFrom appends the input, writeTo writes the
 * bytes raw, and the size is the byte count. The subclasses add only factories, plus a copying
 * builder for Header.
 */
package app.analytics.event;

import java.io.IOException;
import java.util.Arrays;
import java.util.function.Supplier;

/**
 * The lite messages that ContainerResources and ContainerSpec carry. This library reads none of
 * their fields, so each keeps its encoded fields as they came and writes them back unchanged.
 * Merging appends, which is how the wire format merges: a field read later wins.
 */
public class Labels implements LiteMessage {
    /**
     * Starts empty, so a fresh message has size zero and writes nothing.
     */
    byte[] bytes = new byte[0];

    @Override
    public int getSerializedSize() {
        return bytes.length;
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        output.writeRawBytes(bytes);
    }

    @Override
    public void mergeFrom(CodedInput input) throws IOException {
        // Consumes every byte up to the input's limit, so the caller has to set the limit to this
        // message's length first.
        append(input.readRawBytes(input.getBytesUntilLimit()));
    }

    void append(byte[] more) {
        // Builds a new array each time. For example, 3 held bytes plus 2 new ones give a 5-byte
        // array, with the new bytes at offsets 3 and 4.
        byte[] merged = Arrays.copyOf(bytes, bytes.length + more.length);
        System.arraycopy(more, 0, merged, bytes.length, more.length);
        bytes = merged;
    }

    @Override
    public boolean equals(Object o) {
        // Compares raw bytes, so the same fields written in a different order count as different.
        // The exact class check keeps a Row from equalling a Mark.
        return o != null && o.getClass() == getClass() && Arrays.equals(bytes, ((Labels) o).bytes);
    }

    @Override
    public int hashCode() {
        return 31 * getClass().getName().hashCode() + Arrays.hashCode(bytes);
    }

    public static final class Label extends Labels {
        public static Label newInstance() {
            return new Label();
        }
    }

    public static final class Row extends Labels {
        public static Supplier<Row> factory() {
            return Row::new;
        }
    }

    public static final class Mark extends Labels {
        public static Supplier<Mark> factory() {
            return Mark::new;
        }
    }

    public static final class Range extends Labels {
        public static Supplier<Range> factory() {
            return Range::new;
        }
    }

    public static final class Header extends Labels {
        public static Supplier<Header> factory() {
            return Header::new;
        }

        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public static final class Builder {
            private final Header header = new Header();

            public Builder mergeFrom(Header other) {
                header.append(other.bytes);
                return this;
            }

            public Header build() {
                // Copies the bytes into a fresh Header, so later merges into this builder leave
                // already built headers unchanged.
                return new Builder().mergeFrom(header).header;
            }
        }
    }
}
