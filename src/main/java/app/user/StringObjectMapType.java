/*
 * Keeps the Map of String to Object type so that Gson can parse a JSON object into a map.
 */
package app.user;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapType extends TypeToken<Map<String, ? extends Object>> {
}
