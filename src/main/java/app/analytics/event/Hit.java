package app.analytics.event;

/** An entry of the hit list that DeviceAnalyticsClient sends with the hit parameters. */
public final class Hit {
}
