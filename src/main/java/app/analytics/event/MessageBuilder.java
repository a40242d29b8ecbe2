/*
 * Builder contract: build and buildPartial give a BuiltMessage, and mergeFrom merges one in and
 * returns the builder.
 */
package app.analytics.event;

/**
 * Builder of a message: builds it, in full or in part, and merges another message into it.
 */
public interface MessageBuilder extends MessageOrBuilder, Cloneable {
    BuiltMessage build();

    MessageBuilder mergeFrom(BuiltMessage message);

    BuiltMessage buildPartial();
}
