package app.analytics.event;

public final class CompletionRunnable implements Runnable {
  public final OnCompleteListener listener;
  public final boolean flag;

  public CompletionRunnable(OnCompleteListener onCompleteListener, boolean flag) {
    listener = onCompleteListener;
    this.flag = flag;
  }

  @Override
  public final void run() {
    // Calls onComplete on whatever getTarget resolves from listener, not on listener directly.
    OnCompleteListener.getTarget(listener)
        .onComplete();
  }
}
