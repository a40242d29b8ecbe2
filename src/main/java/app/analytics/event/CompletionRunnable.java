package app.analytics.event;

public final class CompletionRunnable implements Runnable {
  public final OnCompleteListener type;
  public final boolean version;

  public CompletionRunnable(OnCompleteListener onCompleteListener, boolean clusterBomb) {
    type = onCompleteListener;
    version = clusterBomb;
  }

  @Override
  public final void run() {
    // Calls onComplete on whatever getTarget resolves from type, not on type directly.
    OnCompleteListener.getTarget(type)
        .onComplete();
  }
}
