package app.ads.identifier;

/** A part added by a PropertyStateBuilder. */
public interface PropertyOptions {
}
