/*
 * Holds two repeated ContainerValue fields and one repeated Labels.Label field and converts them
 * to and from a tagged wire format through CodedOutput and CodedInput. writeFields and
 * getSerializedSize walk the three arrays in the same order, skipping null arrays and null
 * elements, then hand off to the superclass, so the two methods must stay in step. readFields
 * appends parsed messages to whatever the arrays already hold rather than replacing them. equals
 * and hashCode compare the three arrays plus unknownFields.
 */
package app.analytics.event;

import java.io.IOException;

/**
 * Message with three repeated fields: 1 and 2 hold ContainerValue, 3 holds Labels.Label. Null
 * arrays or null elements are treated as absent everywhere.
 */
public final class ContainerSpec extends BaseMessage<ContainerSpec> {

    /**
     * Field 1, read and written under tag 10, which is field number 1 shifted left by 3 with wire
     * type 2 for a length-delimited message.
     */
    public ContainerValue[] firstValues = ContainerValue.emptyArray();

    /**
     * Field 2, under tag 18, which is 2 shifted left by 3 with wire type 2.
     */
    public ContainerValue[] secondValues = ContainerValue.emptyArray();

    /**
     * Field 3, under tag 26, which is 3 shifted left by 3 with wire type 2.
     */
    public Labels.Label[] labels = new Labels.Label[0];

    public ContainerSpec() {
        // A null unknownFields is handled by equals and hashCode the same way as an empty one.
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeFields(final CodedOutput output) throws IOException {
        if (this.firstValues != null && this.firstValues.length > 0) {
            for (int loopIndex = 0; loopIndex < this.firstValues.length; loopIndex++) {
                final ContainerValue message = this.firstValues[loopIndex];
                if (message != null) {
                    output.writeMessage(1, message);
                }
            }
        }
        if (this.secondValues != null && this.secondValues.length > 0) {
            for (int loopIndex = 0; loopIndex < this.secondValues.length; loopIndex++) {
                final ContainerValue message = this.secondValues[loopIndex];
                if (message != null) {
                    output.writeMessage(2, message);
                }
            }
        }
        if (this.labels != null && this.labels.length > 0) {
            for (int loopIndex = 0; loopIndex < this.labels.length; loopIndex++) {
                final Labels.Label message = this.labels[loopIndex];
                if (message != null) {
                    // Labels go through writeMessageLite rather than writeMessage, and the size
                    // pass uses TagUtil.computeMessageSize for them to match.
                    output.writeMessageLite(3, message);
                }
            }
        }
        super.writeFields(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        // Starts from the superclass share so whatever the superclass writes counts toward the
        // total.
        size += super.getSerializedSize();
        if (this.firstValues != null && this.firstValues.length > 0) {
            for (int loopIndex = 0; loopIndex < this.firstValues.length; loopIndex++) {
                final ContainerValue message = this.firstValues[loopIndex];
                if (message != null) {
                    size += CodedOutput.computeMessageSize(1, message);
                }
            }
        }
        if (this.secondValues != null && this.secondValues.length > 0) {
            for (int loopIndex = 0; loopIndex < this.secondValues.length; loopIndex++) {
                final ContainerValue message = this.secondValues[loopIndex];
                if (message != null) {
                    size += CodedOutput.computeMessageSize(2, message);
                }
            }
        }
        if (this.labels != null && this.labels.length > 0) {
            for (int loopIndex = 0; loopIndex < this.labels.length; loopIndex++) {
                final Labels.Label message = this.labels[loopIndex];
                if (message != null) {
                    size += TagUtil.computeMessageSize(3, message);
                }
            }
        }
        return size;
    }

    @Override
    public final boolean equals(final Object msg) {
        if (msg == this) {
            return true;
        } else if (!(msg instanceof ContainerSpec)) {
            return false;
        } else {
            final ContainerSpec by = (ContainerSpec) msg;
            if (!ArrayUtil.equals(this.firstValues, by.firstValues)) {
                return false;
            } else if (!ArrayUtil.equals(this.secondValues, by.secondValues)) {
                return false;
            } else if (!ArrayUtil.equals(this.labels, by.labels)) {
                return false;
            } else {
                // A null unknownFields and an empty unknownFields compare equal, and hashCode maps both to 0 so
                // equal objects hash alike.
                if (this.unknownFields == null || this.unknownFields.isEmpty()) {
                    return by.unknownFields == null || by.unknownFields.isEmpty();
                }
                return this.unknownFields.equals(by.unknownFields);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the class name's hash plus 527 (17 times 31), then folds each field
        // in by multiplying by 31.
        int result = ContainerSpec.class.getName().hashCode() + 527;
        result = 31 * result + ArrayUtil.hashCode(this.firstValues);
        result = 31 * result + ArrayUtil.hashCode(this.secondValues);
        result = 31 * result + ArrayUtil.hashCode(this.labels);
        // Null and empty unknownFields both contribute 0, matching the way equals treats them.
        result = 31 * result + (this.unknownFields == null || this.unknownFields.isEmpty() ? 0 : this.unknownFields.hashCode());
        return result;
    }

    @Override
    public final MessageResult readFields(final CodedInput buffer) throws IOException {
        int tag;
        int loopIndex;
        // Reads tags until one comes back as 0; each branch consumes a whole run of entries with
        // the same tag at once.
        while ((tag = buffer.readTag()) != 0) {
            if (tag == 10) {
                // The array grows by the count countRepeated gives for this tag, after the
                // existing elements, so a field whose entries appear in several runs accumulates
                // instead of being overwritten.
                int repeatedFieldArrayLength = RepeatedFieldHelper.countRepeated(buffer, 10);
                final int i = this.firstValues == null ? 0 : this.firstValues.length;
                final var newArray = new ContainerValue[i + repeatedFieldArrayLength];
                if (i != 0) {//noinspection SuspiciousSystemArraycopy
                    System.arraycopy(this.firstValues, 0, newArray, 0, i);
                }
                // Every message but the last is followed by readTag to step over the next copy of
                // the same tag; the last one skips it because the while condition reads the
                // following tag. Example: with 2 old elements and a count of 3, the array has 5
                // slots, indices 2 and 3 are filled here and index 4 below.
                for (loopIndex = i; loopIndex < newArray.length - 1; loopIndex++) {
                    newArray[loopIndex] = new ContainerValue();
                    buffer.readMessage(newArray[loopIndex]);
                    buffer.readTag();
                }
                newArray[loopIndex] = new ContainerValue();
                buffer.readMessage(newArray[loopIndex]);
                this.firstValues = newArray;
            } else if (tag == 18) {
                var arrayLength = RepeatedFieldHelper.countRepeated(buffer, 18);
                final int i = this.secondValues == null ? 0 : this.secondValues.length;
                final var newArray = new ContainerValue[i + arrayLength];
                if (i != 0) {//noinspection SuspiciousSystemArraycopy
                    System.arraycopy(this.secondValues, 0, newArray, 0, i);
                }
                for (loopIndex = i; loopIndex < newArray.length - 1; loopIndex++) {
                    newArray[loopIndex] = new ContainerValue();
                    buffer.readMessage(newArray[loopIndex]);
                    buffer.readTag();
                }
                newArray[loopIndex] = new ContainerValue();
                buffer.readMessage(newArray[loopIndex]);
                this.secondValues = newArray;
            } else if (tag == 26) {
                var arrayLength = RepeatedFieldHelper.countRepeated(buffer, 26);
                final int i = this.labels == null ? 0 : this.labels.length;
                final var newArray = new Labels.Label[i + arrayLength];
                if (i != 0) {//noinspection SuspiciousSystemArraycopy
                    System.arraycopy(this.labels, 0, newArray, 0, i);
                }
                for (loopIndex = i; loopIndex < newArray.length - 1; loopIndex++) {
                    // Label instances come from Labels.Label.newInstance, and the object
                    // readMessageLite returns is what gets stored.
                    newArray[loopIndex] = buffer.readMessageLite(Labels.Label.newInstance());
                    buffer.readTag();
                }
                newArray[loopIndex] = buffer.readMessageLite(Labels.Label.newInstance());
                this.labels = newArray;
            } else if (!super.parseUnknown(buffer, tag)) {
                return this;
            }
        }
        return this;
    }
}
