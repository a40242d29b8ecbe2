/*
 * Thread body: calls AdvertisingIdPoller.runPollLoop with the poller given at construction, so the
 * thread ends when that call returns.
 */
package app.ads.identifier;

/** The body of the poller's thread. */
public final class PollRunnable implements Runnable {

    public final AdvertisingIdPoller poller;

    public PollRunnable(AdvertisingIdPoller poller) {
        this.poller = poller;
    }

    @Override
    public final void run() {
        AdvertisingIdPoller.runPollLoop(poller);
    }
}
