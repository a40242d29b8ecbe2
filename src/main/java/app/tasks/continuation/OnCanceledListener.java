/*
 * Defines one no-argument void callback, so a lambda or method reference can implement it.
 */
package app.tasks.continuation;

public interface OnCanceledListener
{
	void onCanceled();
}
