/*
 * Checked exception carrying only a message string, with no cause attached.
 */
package app.analytics.event;

public final class SchemaLoadException extends Exception {
  public SchemaLoadException(String string) {
    super(string);
  }
}
