/*
 * Declares an empty final class with no members, so it holds no state and cannot be subclassed.
 */
package app.tasks.continuation;

public final class Config
{
}
