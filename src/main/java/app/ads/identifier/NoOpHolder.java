/*
 * An empty final class with no members or behaviour.
 */
package app.ads.identifier;

public final class NoOpHolder
{
}
