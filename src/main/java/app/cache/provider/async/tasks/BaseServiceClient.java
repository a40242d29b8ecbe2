package app.cache.provider.async.tasks;
import app.core.platform.service.runtime.scheduling.jobs.WorkInitializer;

// Runnable that passes the captured params to WorkInitializer when run.
public final class BaseServiceClient implements Runnable {
  
  /**
   * Final field set once by the constructor and passed on unchanged when the task runs.
   */
  public final WorkInitializer initializer;

  public BaseServiceClient(WorkInitializer initializer) {
    this.initializer = initializer;
  }

  public static void initialize(WorkInitializer initializer) {
    WorkInitializer.scheduleInGuard(initializer);
  }

  /**
   * Wraps the params in a Runnable; nothing is called until run.
   */
  public static Runnable create(WorkInitializer initializer) {
    return new BaseServiceClient(initializer);
  }

  @Override
  public void run() {
    // Each run calls WorkInitializer.scheduleInGuard again with the same params.
    initialize(initializer);
  }
}
