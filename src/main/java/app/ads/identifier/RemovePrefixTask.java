/*
 * Defers one CacheWriter.removePrefix call: the owner and prefix are captured at construction and
 * passed unchanged when the Runnable runs, on whatever thread runs it.
 */
package app.ads.identifier;

public final class RemovePrefixTask implements Runnable {

    public final CacheWriter owner;
    public final String prefix;

    public RemovePrefixTask(final CacheWriter owner, final String message) {
        this.owner = owner;
        this.prefix = message;
    }


    @Override
    public final void run() {
        // Writes the message captured at construction, whenever this Runnable runs.
        CacheWriter.removePrefix(owner, prefix);
    }

}
