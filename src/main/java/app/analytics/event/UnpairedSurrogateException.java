/*
 * Exception that carries the index of the unpaired surrogate and the length of the sequence being
 * encoded.
 */
package app.analytics.event;

/** A surrogate char without its pair, which UTF-8 cannot encode. */
public class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
