package app.analytics.event;

import java.util.Iterator;

/**
 * An iterable whose iterators are supplied by {@link IteratorProvider}.
 */
public final class PropertyIterable implements Iterable<Object> {

  @Override
  public final Iterator<Object> iterator() {
    // Delegates every call to IteratorProvider; this class holds no state.
    return IteratorProvider.newIterator();
  }
}
