package app.core.platform.service.common.internal;

/** The settings that a client is built with. */
public class ClientConfig {
}
