/*
 * Forwards each toggle event to a ToggleController, along with a callback built for that same
 * controller.
 */
package app.ads.identifier;

public final class BooleanListenerAdapter implements BooleanListener {

    public final ToggleController target;

    public BooleanListenerAdapter(final ToggleController target) {
        this.target = target;
    }

    @Override
    public final void onToggle(final boolean enabled) {
        target.setEnabled(enabled, ToggleController.createCallback(target));
    }

}
