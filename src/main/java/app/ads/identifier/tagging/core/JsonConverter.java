/*
 * Turns JSON text into nested Maps and builds a Resource from a JSON object of name-value params.
 * toMap recurses through JSONObjects, throws on arrays and JSON null at any depth, and returns
 * other values unchanged. parseParams passes that map to ResultFactory.objectToValue, then adds
 * one FunctionCall macro per key, pairing each key with its value under the ValueMacro function
 * id.
 */
package app.ads.identifier.tagging.core;

import app.ads.identifier.tagging.common.annotation.InternalApi;
import app.ads.identifier.tagging.internal.model.FunctionCall;
import app.ads.identifier.tagging.internal.model.PropertyKey;
import app.ads.identifier.tagging.internal.model.Resource;
import app.ads.identifier.tagging.internal.model.ResourceBuilder;
import app.ads.identifier.tagging.internal.model.Value;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Converts JSONObject instances to basic Maps as well as parsing parameter-style JSON.
public final class JsonConverter {

  // Converts a JSON Object to a basic Map; other non-array, non-null values are returned as they are.
  @InternalApi
  @SuppressWarnings("unchecked")
  public static Object toMap(final Object object) throws JSONException {
    if (object instanceof JSONArray) {
      throw new RuntimeException("JSONArrays are not supported");
    }
    // JSONObject.NULL is a sentinel distinct from Java null; nested nulls are rejected too,
    // because the recursion runs this check again for every value.
    if (JSONObject.NULL.equals(object)) {
      throw new RuntimeException("JSON nulls are not supported");
    }
    if (!(object instanceof JSONObject)) {
      return object;
    }
    final JSONObject jsonObject = (JSONObject) object;
    final Map map = new HashMap();
    final Iterator keys = jsonObject.keys();
    while (keys.hasNext()) {
      final String key = (String) keys.next();
      // For example, {"a":{"b":1}} becomes {a={b=1}}, while an array at any depth aborts the whole
      // conversion with a RuntimeException.
      map.put(key, toMap(jsonObject.get(key)));
    }
    return map;
  }


  // Parses an expression including name-value params.
  public static Resource parseParams(
      final String paramsJson) throws JSONException {
    final Value evNode =
        ResultFactory.objectToValue(toMap(new JSONObject(paramsJson)));
    final ResourceBuilder rule =
        Resource.newBuilder();
    // values[i] is read for each index of keys, so values must have at least keys.length entries.
    for (int i = 0; i < evNode.keys.length; ++i) {
      rule.addMacro(
          FunctionCall.newBuilder()
              .addProperty(PropertyKey.INSTANCE_NAME.toString(),
                  evNode.keys[i])
              .addProperty(PropertyKey.FUNCTION.toString(),
                  ResultFactory.functionIdToValue(
                      ValueMacro.getFunctionId()))
              .addProperty(
                  ValueMacro.getValueKey(),
                  evNode.values[i])
              .build());
    }
    return rule.build();
  }
}
