/*
 * Immutable pair of a value and a flag recording whether it was found.
 */
package app.ads.identifier;

public final class TaggedValue<T> {
  public final T value;

  public final boolean found;

  public TaggedValue(T value, boolean found) {
    this.value = value;
    this.found = found;
  }

  public final boolean isFound() {
    return found;
  }

  public final T getValue() {
    return value;
  }
}
