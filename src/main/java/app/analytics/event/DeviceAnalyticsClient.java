/*
 * Holds the binding to a device analytics service and forwards hit sends and clears to it, letting
 * the binding go after an idle period. The service field is the shared state: it is set when a
 * connection arrives through notifyConnected or is pulled from the connection listener by
 * ensureConnected, and it is cleared on disconnect. Each successful remote call cancels the
 * stopwatch and re-arms the idle disconnect. The static disconnect entry runs checkInactivity,
 * which unbinds only while a service is held. Every method that touches the service first checks
 * the thread with ThreadGuard and ensureNotMainThread.
 */
package app.analytics.event;

import android.content.ComponentName;
import android.os.RemoteException;

import app.analytics.sdk.core.data.event.Stopwatch;
import app.common.annotation.KeepAnnotation;
import app.common.connection.BindingTracker;
import app.common.util.HitValidator;
import app.core.ThreadGuard;
import app.platform.services.analytics.tracking.event.AnalyticsConfig;
import app.sdk.internal.analytics.event.core.DelayedTask;

import java.util.Collections;
import java.util.List;

@KeepAnnotation
public final class DeviceAnalyticsClient extends ServiceComponent {
  /**
   * Passed to unbindService, and asked by ensureConnected for a service that has connected but is
   * not yet stored.
   */
  public final ServiceConnectionListener connectionListener;
  /**
   * Null while unbound; clearHits and sendHits return false whenever it is null.
   */
  public RemoteAnalyticsService service;
  public final DelayedTask disconnectScheduler;
  public final Stopwatch stopwatch;

  public DeviceAnalyticsClient(AnalyticsHub params) {
    super(params);
    stopwatch = new Stopwatch(params.getClock());
    connectionListener = new ServiceConnectionListener(this);
    disconnectScheduler = new ScheduledDisconnect(this, params);
  }

  @Override
  public final void onReset() {}

  /** Hands a service that connected late to the client. */
  public static void notifyConnected(DeviceAnalyticsClient client, RemoteAnalyticsService service) {
    client.onServiceConnected(service);
  }

  public static void notifyDisconnected(DeviceAnalyticsClient client, ComponentName component) {
    client.onServiceDisconnected(component);
  }

  /** The idle disconnect: lets the service go when it is still bound. */
  public static void disconnect(DeviceAnalyticsClient client) {
    client.checkInactivity();
  }

  public final boolean isConnected() {
    return isServiceBound();
  }

  private final void onServiceConnected(RemoteAnalyticsService serviceRef) {
    ThreadGuard.verifyThread();
    service = serviceRef;
    rescheduleDisconnect();
    getClient().ensureConnected();
  }

  private final void onServiceDisconnected(ComponentName component) {
    ThreadGuard.verifyThread();
    if (service != null) {
      service = null;
      logDebug("Disconnected from device AnalyticsService", component);
      getClient().rescheduleDisconnect();
    }
  }

  private final void rescheduleDisconnect() {
    stopwatch.cancel();
    // Re-arming on each use pushes the disconnect back: with an idle setting of N ms, a send at
    // time t moves it to t+N.
    disconnectScheduler.scheduleDisconnect(AnalyticsSettings.SERVICE_IDLE_MS.get().longValue());
  }

  private final void checkInactivity() {
    ThreadGuard.verifyThread();
    // An idle tick after an earlier disconnect finds no service and does nothing.
    if (isServiceBound()) {
      logInfo("Inactivity, disconnecting from device AnalyticsService");
      disconnect();
    }
  }

  public final boolean clearHits() {
    ThreadGuard.verifyThread();
    ensureNotMainThread();
    // Returns false instead of trying to connect when no service is held.
    if (service == null) {
      return false;
    }
    try {
      service.clearHits();
      rescheduleDisconnect();
      return true;
    } catch (RemoteException e) {
      logInfo("Failed to clear hits from AnalyticsService");
    }
    return false;
  }

  public final boolean sendHits(HitParams params) {
    HitValidator.validate(params);
    ThreadGuard.verifyThread();
    ensureNotMainThread();

    if (service == null) {
      return false;
    }
    // Realtime hits use the hit path and all other hits use the batch path.
    String path = params.isRealtime() ? AnalyticsConfig.getHitPath() : AnalyticsConfig.getBatchPath();
    List<Hit> hits = Collections.emptyList();

    try {
      service.sendHits(
          params.getParams(),
          params.getClientId(),
          path,
          hits);
      rescheduleDisconnect();
      return true;
    } catch (RemoteException e) {
      logInfo("Failed to send hits to AnalyticsService");
    }
    return false;
  }

  public final void disconnect() {
    ThreadGuard.verifyThread();
    ensureNotMainThread();
    try {
      BindingTracker.getInstance().unbindService(getContext(), connectionListener);
    } catch (IllegalStateException | IllegalArgumentException e) {
      // ignored
    }
    // The null check makes a second disconnect skip the reschedule.
    if (service != null) {
      service = null;
      getClient().rescheduleDisconnect();
    }
  }

  public final boolean isServiceBound() {
    ThreadGuard.verifyThread();
    ensureNotMainThread();
    return service != null;
  }

  public final boolean ensureConnected() {
    ThreadGuard.verifyThread();
    ensureNotMainThread();

    // Adopts a service the listener already holds and arms the idle disconnect only when the field
    // changes from null.
    if (service == null) {
      RemoteAnalyticsService connectedService = connectionListener.getService();
      if (connectedService == null) {
        return false;
      }
      service = connectedService;
      rescheduleDisconnect();
    }
    return true;
  }
}
