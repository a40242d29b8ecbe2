package app.analytics.event;

public final class ExtensionSchemas {

  public static final ExtensionSchema<?> LITE_SCHEMA = new DefaultExtensionSchema();
  /**
   * Holds the reflectively loaded full schema, or null when absent; getFullSchema() then throws.
   */
  public static final ExtensionSchema<?> FULL_SCHEMA = loadFullSchema();

  public static ExtensionSchema<?> getFullSchema() {
    if (FULL_SCHEMA != null) {
      return FULL_SCHEMA;
    }
    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
  }

  /**
   * Returns the lite schema.
   */
  public static ExtensionSchema<?> liteSchema() {
    return LITE_SCHEMA;
  }

  // The full runtime is optional; null when it is not on the classpath.
  public static ExtensionSchema<?> loadFullSchema() {
    try {
      final Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      return (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
