/*
 * Base of hub components: it keeps the hub given at construction, routes reset to the subclass's
 * onReset, and fetches the Host from the hub on every call.
 */
package app.analytics.sdk.core.data.event;

import app.commands.core.Host;

/** Base of a component of the hub. reset() runs the component's onReset(). */
public abstract class ResettableComponent {
  private final ComponentHub params;

  public ResettableComponent(ComponentHub params) {
    this.params = params;
  }

  public abstract void onReset();

  public final void reset() {
    onReset();
  }

  public final Host getHost() {
    return params.getHost();
  }
}
