/*
 * Produces an object from a string together with a string-keyed map.
 */
package app.ads.identifier;

import java.util.Map;

public interface ValueResolver
{

    public abstract Object resolve(String s, Map<String, Object> map);
}
