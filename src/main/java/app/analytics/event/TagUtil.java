/*
 * Delegates to LiteOutput, so a message's size counts the same as length-delimited bytes.
 */
package app.analytics.event;

/** Size of a lite message written with CodedOutput.writeMessageLite. */
public final class TagUtil {
    private TagUtil() {
    }

    public static int computeMessageSize(int fieldNumber, LiteMessage message) {
        return LiteOutput.computeBytesSize(fieldNumber, message);
    }
}
