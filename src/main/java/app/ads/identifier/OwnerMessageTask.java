package app.ads.identifier;

public final class OwnerMessageTask implements Runnable {

    public final CacheWriter owner;
    public final String message;

    public OwnerMessageTask(final CacheWriter owner, final String message) {
        this.owner = owner;
        this.message = message;
    }


    @Override
    public final void run() {
        // Writes the message captured at construction, whenever this Runnable runs.
        CacheWriter.write(owner, message);
    }

}
