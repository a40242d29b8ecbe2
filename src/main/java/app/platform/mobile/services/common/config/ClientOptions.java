package app.platform.mobile.services.common.config;

/** Settings of a client's connection. */
public class ClientOptions {
}
