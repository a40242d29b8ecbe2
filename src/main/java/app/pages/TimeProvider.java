/*
 * Declares three long-valued getters for a start time, duration and timeout.
 */
package app.pages;

public interface TimeProvider {
    long getStartTime();
    long getDuration();
    long getTimeout();
}
