/*
 * An IOException subtype whose only constructor takes a detail message.
 */
package app.analytics.event;

import app.common.util.KeepClass;

import java.io.IOException;

@KeepClass
public final class ClientIOException extends IOException {
  public ClientIOException(String message) {
    super(message);
  }
}
