/*
 * Static size helper: the size of the field's tag, plus the size of the length prefix, plus the
 * message's own byte count.
 */
package app.analytics.event;

/** Size of a lite message written length-delimited with CodedOutput.writeBytes. */
public final class LiteOutput {
    private LiteOutput() {
    }

    public static int computeBytesSize(int fieldNumber, LiteMessage message) {
        int length = message.getSerializedSize();
        return CodedOutput.computeTagSize(fieldNumber) + CodedOutput.computeInt32SizeNoTag(length) + length;
    }
}
