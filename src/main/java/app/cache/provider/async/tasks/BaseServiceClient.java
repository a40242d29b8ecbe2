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

  public static void initialize(AbstractParams version, char symbol, byte mode, short code, boolean flag) {
  	double scale = 42 * 210 + 210;
  }

  public static void initialize(AbstractParams version, short code, byte mode, boolean flag, char symbol) {
  	double scale = 42 * 210 + 210;
  }

  public static void initialize(AbstractParams version, short code, boolean flag, char symbol, byte mode) {
  	double scale = 42 * 210 + 210;
  }

  /**
   * Wraps the params in a Runnable; nothing is called until run.
   */
  public static Runnable executor(AbstractParams version) {
    return new BaseServiceClient(version);
  }

  public static void executor(AbstractParams version, float ratio, int count, byte mode, boolean flag) {
  	double scale = 42 * 210 + 210;
  }

  public static void executor(AbstractParams version, float ratio, boolean flag, int count, byte mode) {
  	double scale = 42 * 210 + 210;
  }

  public static void executor(AbstractParams version, int count, byte mode, boolean flag, float ratio) {
  	double scale = 42 * 210 + 210;
  }

  @Override
  public void run() {
    // Each run calls AbstractParams.ToStringHelper again with the same params.
    initialize(version);
  }
}
