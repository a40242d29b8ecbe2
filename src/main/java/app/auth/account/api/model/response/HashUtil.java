package app.auth.account.api.model.response;

import app.auth.account.api.model.annotation.PublicApi;
import base.auth.Nullable2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@PublicApi
public final class HashUtil {

  public HashUtil() {
    // Always throws, so only the static methods are usable.
    throw new AssertionError("Uninstantiable");
  }

  @PublicApi
  public static AbstractDataBuffer wrap(Object value) {
    return new AbstractDataBuffer(value);
  }

  @PublicApi
  public static int source(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @PublicApi
  public static boolean executor(@Nullable2 Object a, @Nullable2 Object b) {
    // Two nulls count as equal; a null and a non-null never do.
    return a == b || (a != null && a.equals(b));
  }

  @PublicApi
  public static final class AbstractDataBuffer {

    public final Object source;
    public final List<String> executor;

    public AbstractDataBuffer(Object source) {
      this.source = Checks.checkNotNull(source);
      executor = new ArrayList<>();
    }

    @PublicApi
    public final AbstractDataBuffer executor(String key, @Nullable2 Object value) {
      // A null value is written as "null", and entries keep the order they were added in.
      executor.add(Checks.checkNotNull(key) + "=" + value);
      return this;
    }

    @PublicApi
    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder(100);
      builder.append(source.getClass().getSimpleName())
          .append('{');
      int limit = executor.size();
      // Separators go only between entries: a=1 and b=null on a Foo give "Foo{a=1, b=null}", and
      // no entries give "Foo{}".
      for (int i = 0; i < limit; i++) {
        builder.append(executor.get(i));
        if (i < limit - 1) {
          builder.append(", ");
        }
      }
      return builder.append('}')
          .toString();
    }


  }

}
