/*
 * Declares an empty final class with no declared members or behavior.
 */
package app.core.util.wakeful.receiver;

public final class WakefulStub {
}
