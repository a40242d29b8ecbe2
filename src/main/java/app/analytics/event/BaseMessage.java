/*
 * Forms a generic message base that parses by reading tags and, since it knows no fields, stores
 * each field's raw value bytes in an Extras under its tag. mergeFrom leads to readFields, which
 * loops until the input ends or an end-group tag appears. writeTo leads to writeFields, which
 * emits what was kept. Subclasses handle their own fields first and call back here for the rest.
 */
package app.analytics.event;

import java.io.IOException;

/**
 * Base of the messages. It keeps the fields that a message does not know as read and writes them
 * back after the known ones. ContainerSpec writes and parses through writeFields, readFields and
 * parseUnknown, which writeTo, mergeFrom and parseUnknownField lead to.
 */
public abstract class BaseMessage<T extends BaseMessage<T>> implements ProtoMessage {

    /** Unknown fields, or null while there are none. */
    protected Extras unknownFields;

    /** Cached serialized size, -1 while not computed. */
    protected int cachedSize = -1;

    /** Size of the unknown fields; subclasses add their own fields. */
    public int getSerializedSize() {
        return unknownFields == null ? 0 : unknownFields.size();
    }

    public void writeTo(CodedOutput output) throws IOException {
        writeFields(output);
    }

    /** Writes the unknown fields; ContainerSpec overrides it to write its own first. */
    public void writeFields(CodedOutput output) throws IOException {
        if (unknownFields != null) {
            unknownFields.writeTo(output);
        }
    }

    public MessageResult mergeFrom(CodedInput input) throws IOException {
        return readFields(input);
    }

    /** Parses up to the end of input; a message that names no fields keeps each as unknown. */
    public MessageResult readFields(CodedInput input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input, or the enclosing message's pushed limit, has ended.
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /** Keeps the field just read as unknown; false for an end-group tag, which ends parsing. */
    public boolean parseUnknownField(CodedInput input, int tag) throws IOException {
        // The start is taken after the tag, so the copied bytes hold only the value. The tag goes
        // to Extras separately.
        int start = input.getPosition();
        if (!input.skipField(tag)) {
            return false;
        }
        if (unknownFields == null) {
            unknownFields = new Extras();
        }
        unknownFields.add(tag, input.getData(start, input.getPosition() - start));
        return true;
    }

    public boolean parseUnknown(CodedInput input, int tag) throws IOException {
        return parseUnknownField(input, tag);
    }
}
