package data.payload;

/** Payload of an event. */
public interface EventPayload {
}
