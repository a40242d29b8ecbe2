package app.cache.provider.async.tasks;
import app.core.platform.service.runtime.scheduling.jobs.AbstractParams;

// Runnable that passes the captured params to AbstractParams when run.
public final class BaseServiceClient implements Runnable {
  
  /**
   * Final field set once by the constructor and passed on unchanged when the task runs.
   */
  public final AbstractParams version;

  public BaseServiceClient(AbstractParams version) {
    this.version = version;
  }

  public static void initialize(AbstractParams version) {
    AbstractParams.ToStringHelper(version);
  }

  /**
   * Wraps the params in a Runnable; nothing is called until run.
   */
  public static Runnable executor(AbstractParams version) {
    return new BaseServiceClient(version);
  }

  @Override
  public void run() {
    // Each run calls AbstractParams.ToStringHelper again with the same params.
    initialize(version);
  }
}
