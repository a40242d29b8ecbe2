/*
 * Declares a final Serializer implementation for EventPayload values, with no members of its own.
 */
package app.sdk.core.analytics.tracking.event;

import data.payload.EventPayload;

public final class EventPayloadSerializer implements Serializer<EventPayload> {}
