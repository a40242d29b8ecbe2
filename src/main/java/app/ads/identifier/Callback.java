package app.ads.identifier;

/** Receives values of type T. */
public interface Callback<T> {
}
