/*
 * One mutable static field, null until some code assigns it.
 */
package app.pages;

import android.content.Context;

/**
 * Holds the application context that the pages open URLs with; the host sets it at start.
 */
public class App {
    public static Context context;
}
