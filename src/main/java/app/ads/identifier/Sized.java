/*
 * One method returning a size; StringKeySizer adds it to the key length.
 */
package app.ads.identifier;

/** A value that knows its size. */
public interface Sized {

    int size();
}
