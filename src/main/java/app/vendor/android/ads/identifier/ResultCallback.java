package app.vendor.android.ads.identifier;

/**
 * Callback receiving start, progress and result events.
 */

public interface ResultCallback<T> {

  /**
   * Start event; unlike onResult, it carries no value.
   */
  void onStart();

  /**
   * Reports progress.
   */
  void onProgress(int progress);

  /**
   * Handles a result.
   */
  void onResult(T value);

}
