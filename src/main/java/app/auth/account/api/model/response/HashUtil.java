/*
 * Builds equals, hashCode and toString results: a null-tolerant equality test, an order-sensitive
 * hash over any arguments, and a builder that gathers key=value strings and joins them after the
 * instance's simple class name.
 */
package app.auth.account.api.model.response;

import app.auth.account.api.model.annotation.PublicApi;
import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@PublicApi
public final class HashUtil {

  public HashUtil() {
    // Every call to this constructor throws, so the class is used only through its static members.
    throw new AssertionError("Uninstantiable");
  }

  @PublicApi
  public static ToStringHelper toStringHelper(Object value) {
    return new ToStringHelper(value);
  }

  @PublicApi
  public static int hashCode(Object... objects) {
    // Argument order matters, so hashCode(a, b) generally differs from hashCode(b, a).
    return Arrays.hashCode(objects);
  }

  @PublicApi
  public static boolean equal(@Nullable Object a, @Nullable Object b) {
    // The identity test covers two nulls, and a null a never reaches equals.
    return a == b || (a != null && a.equals(b));
  }

  @PublicApi
  public static final class ToStringHelper {

    public final Object instance;
    public final List<String> fields;

    public ToStringHelper(Object instance) {
      this.instance = Checks.checkNotNull(instance);
      fields = new ArrayList<>();
    }

    @PublicApi
    public final ToStringHelper add(String key, @Nullable Object value) {
      // String concatenation turns a null value into "key=null".
      fields.add(Checks.checkNotNull(key) + "=" + value);
      return this;
    }

    @PublicApi
    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder(100);
      builder.append(instance.getClass().getSimpleName())
          .append('{');
      int limit = fields.size();
      for (int i = 0; i < limit; i++) {
        builder.append(fields.get(i));
        // The separator goes only between entries: two fields give "Point{x=1, y=2}", and none
        // gives "Point{}".
        if (i < limit - 1) {
          builder.append(", ");
        }
      }
      return builder.append('}')
          .toString();
    }


  }

}
