/*
 * An ExceptionPrinter that writes a throwable's stack trace, including its causes, to the given
 * stream.
 */
package app.analytics.event;

import app.sdk.internal.analytics.event.core.ExceptionPrinter;
import java.io.PrintStream;

public final class StackTracePrinter extends ExceptionPrinter {
  @Override
  public final void print(Throwable throwable, PrintStream stream) {
    throwable.printStackTrace(stream);
  }
}
