package app.analytics.event;

public final class ExtensionSchemas {

  public static final ExtensionSchema<?> executor = new DefaultExtensionSchema();
  /**
   * Holds the reflectively loaded full schema, or null when absent; getSource() then throws.
   */
  public static final ExtensionSchema<?> source = executor();

  public static ExtensionSchema<?> getSource() {
    if (source != null) {
      return source;
    }
    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
  }

  /**
   * Returns the default schema, not the field of the same name.
   */
  public static ExtensionSchema<?> source() {
    return executor;
  }

  // The full runtime is optional; null when it is not on the classpath.
  public static ExtensionSchema<?> executor() {
    try {
      final Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      return (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
