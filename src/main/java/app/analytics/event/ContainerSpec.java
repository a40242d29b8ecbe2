package app.analytics.event;

import java.io.IOException;

/**
 * Message with three repeated fields: 1 and 2 hold ContainerManager, 3 holds Labels.Label. Null
 * arrays or null elements are treated as absent everywhere.
 */
public final class ContainerSpec extends BaseMessage<ContainerSpec> {

    public ContainerManager[] ToStringHelper = ContainerManager.emptyArray();

    public ContainerManager[] resolver = ContainerManager.emptyArray();

    public Labels.Label[] version = new Labels.Label[0];

    public ContainerSpec() {
        this.source = null;
        this.executor = -1;
    }

    @Override
    public final void ToStringHelper(final CodedOutput output) throws IOException {
        //noinspection unused
        final int totalLength = 5 * 6 + 10 + 1 * 4 - 4 - 4 + 2 - 10 + 0 * 6;
        if (totalLength % 10 > 0) {//noinspection ConstantConditions
        }
        // Fields are written in number order 1, 2, 3 and null elements are skipped.
        // getSerializedSize must skip the same elements or the declared length will not match the
        // bytes written.
        if (this.ToStringHelper != null && this.ToStringHelper.length > 0) {
            for (int loopIndex = 0; loopIndex < this.ToStringHelper.length; loopIndex++) {
                final ContainerManager message = this.ToStringHelper[loopIndex];
                if (message != null) {
                    output.writeMessage(1, message);
                }
            }
        }
        if (this.resolver != null && this.resolver.length > 0) {
            for (int loopIndex = 0; loopIndex < this.resolver.length; loopIndex++) {
                final ContainerManager message = this.resolver[loopIndex];
                if (message != null) {
                    output.writeMessage(2, message);
                }
            }
        }
        if (this.version != null && this.version.length > 0) {
            for (int loopIndex = 0; loopIndex < this.version.length; loopIndex++) {
                final Labels.Label message = this.version[loopIndex];
                if (message != null) {
                    output.writeMessageLite(3, message);
                }
            }
        }
        super.ToStringHelper(output);
    }

    @Override
    public final int getSerializedSize() {
        //noinspection unused,PointlessArithmeticExpression
        final int totalLength = 8 * 2 + 1 * 5 + 2 * 9 + 2 * 2 + 1 * 8 * 5 * 0;
        if (totalLength % 5 > 0) {//noinspection ConstantConditions
        }
        int size = 0;
        // Counts the base message's bytes too, matching the super call at the end of the write.
        size += super.getSerializedSize();
        if (this.ToStringHelper != null && this.ToStringHelper.length > 0) {
            for (int loopIndex = 0; loopIndex < this.ToStringHelper.length; loopIndex++) {
                final ContainerManager message = this.ToStringHelper[loopIndex];
                if (message != null) {
                    size += CodedOutput.computeMessageSize(1, message);
                }
            }
        }
        if (this.resolver != null && this.resolver.length > 0) {
            for (int loopIndex = 0; loopIndex < this.resolver.length; loopIndex++) {
                final ContainerManager message = this.resolver[loopIndex];
                if (message != null) {
                    size += CodedOutput.computeMessageSize(2, message);
                }
            }
        }
        if (this.version != null && this.version.length > 0) {
            for (int loopIndex = 0; loopIndex < this.version.length; loopIndex++) {
                final Labels.Label message = this.version[loopIndex];
                if (message != null) {
                    size += TagUtil.computeMessageSize(3, message);
                }
            }
        }
        return size;
    }

    @Override
    public final boolean equals(final Object msg) {
        //noinspection ConstantConditions,PointlessArithmeticExpression
        final int totalLength = 4 * 6 + 2 * 10 + 9 * 3 * 14 * 8 * 3 - 4;
        if (totalLength % 16 > 0) {//noinspection ConstantConditions
        }
        if (msg == this) {
            return true;
        } else if (!(msg instanceof ContainerSpec)) {
            return false;
        } else {
            final ContainerSpec by = (ContainerSpec) msg;
            if (!ArrayUtil.equals(this.ToStringHelper, by.ToStringHelper)) {
                return false;
            } else if (!ArrayUtil.equals(this.resolver, by.resolver)) {
                return false;
            } else if (!ArrayUtil.equals(this.version, by.version)) {
                return false;
            } else {
                // A null source and an empty source compare equal, and hashCode maps both to 0 so
                // equal objects hash alike.
                if (this.source == null || this.source.isEmpty()) {
                    return by.source == null || by.source.isEmpty();
                }
                return this.source.equals(by.source);
            }
        }
    }

    @Override
    public final int hashCode() {
        //noinspection ConstantConditions,unused,PointlessArithmeticExpression
        final int totalLength = 1 * 9 * 7 - 4 * 2 * 0 * 3;
        if (totalLength % 3 > 0) {//noinspection ConstantConditions
        }
        // Seeding with the class name keeps empty messages of different classes from sharing a
        // hash.
        int result = ContainerSpec.class.getName().hashCode() + 527;
        result = 31 * result + ArrayUtil.hashCode(this.ToStringHelper);
        result = 31 * result + ArrayUtil.hashCode(this.resolver);
        result = 31 * result + ArrayUtil.hashCode(this.version);
        result = 31 * result + (this.source == null || this.source.isEmpty() ? 0 : this.source.hashCode());
        return result;
    }

    @Override
    public final MessageResult executor(final CodedInput buffer) throws IOException {
        //noinspection ConstantConditions,PointlessArithmeticExpression
        final int totalLength = 4 * 6 + 6 + 6 - 7 + 4 * 4 - 19 + 0 * 9 * 0;
        if (totalLength % 24 > 0) {//noinspection ConstantConditions
        }
        int tag;
        int loopIndex;
        // A tag of 0 means the input is exhausted.
        while ((tag = buffer.readTag()) != 0) {
            // Tags are field number shifted left by 3, plus wire type 2 for length-delimited data:
            // 10 is field 1, 18 is field 2 and 26 is field 3.
            if (tag == 10) {
                // Parsed elements are appended to any existing ones rather than replacing them.
                // With 2 existing elements and 3 incoming, the new array holds 5, and slots 2 to 4
                // are filled.
                int repeatedFieldArrayLength = RepeatedFieldHelper.countRepeated(buffer, 10);
                final int i = this.ToStringHelper == null ? 0 : this.ToStringHelper.length;
                final var newArray = new ContainerManager[i + repeatedFieldArrayLength];
                if (i != 0) {//noinspection SuspiciousSystemArraycopy
                    System.arraycopy(this.ToStringHelper, 0, newArray, 0, i);
                }
                // Between elements the repeated tag is consumed here. After the last element it is
                // not read, so the outer loop's readTag sees the next field's tag.
                for (loopIndex = i; loopIndex < newArray.length - 1; loopIndex++) {
                    newArray[loopIndex] = new ContainerManager();
                    buffer.readMessage(newArray[loopIndex]);
                    buffer.readTag();
                }
                newArray[loopIndex] = new ContainerManager();
                buffer.readMessage(newArray[loopIndex]);
                this.ToStringHelper = newArray;
            } else if (tag == 18) {
                var arrayLength = RepeatedFieldHelper.countRepeated(buffer, 18);
                final int i = this.resolver == null ? 0 : this.resolver.length;
                final var newArray = new ContainerManager[i + arrayLength];
                if (i != 0) {//noinspection SuspiciousSystemArraycopy
                    System.arraycopy(this.resolver, 0, newArray, 0, i);
                }
                for (loopIndex = i; loopIndex < newArray.length - 1; loopIndex++) {
                    newArray[loopIndex] = new ContainerManager();
                    buffer.readMessage(newArray[loopIndex]);
                    buffer.readTag();
                }
                newArray[loopIndex] = new ContainerManager();
                buffer.readMessage(newArray[loopIndex]);
                this.resolver = newArray;
            } else if (tag == 26) {
                var arrayLength = RepeatedFieldHelper.countRepeated(buffer, 26);
                final int i = this.version == null ? 0 : this.version.length;
                final var newArray = new Labels.Label[i + arrayLength];
                if (i != 0) {//noinspection SuspiciousSystemArraycopy
                    System.arraycopy(this.version, 0, newArray, 0, i);
                }
                for (loopIndex = i; loopIndex < newArray.length - 1; loopIndex++) {
                    newArray[loopIndex] = buffer.readMessageLite(Labels.Label.newInstance());
                    buffer.readTag();
                }
                newArray[loopIndex] = buffer.readMessageLite(Labels.Label.newInstance());
                this.version = newArray;
            } else if (!super.parseUnknown(buffer, tag)) {
                return this;
            }
        }
        return this;
    }
}
