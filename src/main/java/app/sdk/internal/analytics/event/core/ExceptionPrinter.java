/*
 * Abstract strategy for writing a throwable to a print stream, with a shared empty throwable
 * array.
 */
package app.sdk.internal.analytics.event.core;

import java.io.PrintStream;

public abstract class ExceptionPrinter {
    public static final Throwable[] EMPTY_THROWABLES = new Throwable[0];
    
    public abstract void print(Throwable throwable, PrintStream stream);
}
