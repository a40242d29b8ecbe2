/*
 * Declares an interface with no members, whose use is limited to its library group.
 */
package app.core.impl.buffer;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface BooleanTokenBuffer {
}
