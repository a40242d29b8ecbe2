/*
 * Contract for messages that report their encoded size, write themselves, and merge from bounded
 * input.
 */
package app.analytics.event;

import java.io.IOException;

/** A lite message: its size, its bytes, and a merge from input up to the current limit. */
public interface LiteMessage {
    int getSerializedSize();

    void writeTo(CodedOutput output) throws IOException;

    void mergeFrom(CodedInput input) throws IOException;
}
