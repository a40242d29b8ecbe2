package app.analytics.event;

import java.util.Collections;
import java.util.Map;

/**
 * Holds named properties together with the value to push after evaluation.
 */
public final class PropertyState {
  public final Map<String, ContainerValue> properties;
  public final ContainerValue pushAfterEvaluate;

  /**
   * Instantiates a new Property state.
   *
   * @param properties the properties
   * @param pushAfterEvaluate the value to push after evaluation
   */
  public PropertyState(Map<String, ContainerValue> properties, ContainerValue pushAfterEvaluate) {
    // The map is kept as given, not copied, so the caller's later changes show here.
    this.properties = properties;
    this.pushAfterEvaluate = pushAfterEvaluate;
  }

  /** The accessor argument is not used; this delegates to the two-argument constructor. */
  public PropertyState(Map<String, ContainerValue> properties, ContainerValue pushAfterEvaluate, SyntheticAccessor accessor) {
    this(properties, pushAfterEvaluate);
  }

  /**
   * A new {@link PropertyStateBuilder}.
   *
   * @return the property state builder
   */
  public static PropertyStateBuilder builder() {
    return new PropertyStateBuilder();
  }

  /**
   * Gets the properties.
   *
   * @return an unmodifiable map.
   */
  public Map<String, ContainerValue> getProperties() {
    // A read-only view over the live map, so putProperty updates still show through it.
    return Collections.unmodifiableMap(properties);
  }

  /**
   * Gets push after evaluate.
   *
   * @return the push after evaluate
   */
  public ContainerValue getPushAfterEvaluate() {
    return pushAfterEvaluate;
  }

  @Override
  public String toString() {
    return "Properties: " + Collections.unmodifiableMap(properties) + " pushAfterEvaluate: " + pushAfterEvaluate;
  }

  /**
   * Puts a property.
   * @param key key of the property to be added
   * @param containerState value of the property to be added
   */
  public void putProperty(String key, ContainerValue containerState) {
    // Writes into the constructor's map; fails if that map rejects put.
    properties.put(key, containerState);
  }
}
