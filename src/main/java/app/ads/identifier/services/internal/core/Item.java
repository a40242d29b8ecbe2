package app.ads.identifier.services.internal.core;

/** An item that TagLogger.setLevel hands back. */
public class Item {
}
