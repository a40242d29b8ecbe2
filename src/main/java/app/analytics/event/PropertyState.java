package app.analytics.event;

import java.util.Collections;
import java.util.Map;

/**
 * Holds named properties together with the value to push after evaluation.
 */
public final class PropertyState {
  public final Map<String, ContainerValue> pages;
  public final ContainerValue source;

  /**
   * Instantiates a new Property state.
   *
   * @param pages the pages
   * @param source the source
   */
  public PropertyState(Map<String, ContainerValue> pages, ContainerValue source) {
    // The map is kept as given, not copied, so the caller's later changes show here.
    this.pages = pages;
    this.source = source;
  }

  /** The accessor argument is not used; this delegates to the two-argument constructor. */
  public PropertyState(Map<String, ContainerValue> pages, ContainerValue source, SyntheticAccessor accessor) {
    this(pages, source);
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
   * Gets the pages.
   *
   * @return an unmodifiable map.
   */
  public Map<String, ContainerValue> getPages() {
    // A read-only view over the live map, so putExecutor updates still show through it.
    return Collections.unmodifiableMap(pages);
  }

  /**
   * Gets push after evaluate.
   *
   * @return the push after evaluate
   */
  public ContainerValue getSource() {
    return source;
  }

  @Override
  public String toString() {
    return "Properties: " + Collections.unmodifiableMap(pages) + " pushAfterEvaluate: " + source;
  }

  /**
   * Puts a property.
   * @param key key of the property to be added
   * @param containerState value of the property to be added
   */
  public void putExecutor(String key, ContainerValue containerState) {
    // Writes into the constructor's map; fails if that map rejects put.
    pages.put(key, containerState);
  }
}
