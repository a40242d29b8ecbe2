package app.ads.identifier.services.internal.core;

/** A payload that a TagLogger takes or delivers. */
public class Payload {
}
