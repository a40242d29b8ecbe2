package app.ads.identifier;

import java.util.List;

/** Receives the entries that a CacheWriter read. */
public interface BatchCallback {

    void onEntries(List<PendingRead.Entry> entries);
}
