/*
 * Serializes a `NetworkInfo2` into a JSON object string with Gson. It writes each of four fixed
 * fields only when that field is non-null, then adds every extra whose key is not in
 * `NetworkInfo2.RESERVED_KEYS`. An argument of any other type fails at the first cast with
 * ClassCastException.
 */
package app.confirm

import app.analytics.NetworkInfo2
import app.json.JsonUtils
import app.serialization.JsonSerializer
import com.google.gson.JsonObject
import org.json.JSONException

class UserJsonSerializer : JsonSerializer {

    companion object {
        const val DEFAULT_MODE = 0
        const val DEFAULT_FLAGS = 0
    }

    @Throws(JSONException::class)
    override fun toJson(obj: Any): String {
        val traits = obj as NetworkInfo2
        val builder = JsonObject()
        // A null field is left out of the object entirely rather than written as JSON null.
        traits.anonymousId?.let {
            builder.addProperty("anonymous_id", it)
        }
        traits.id?.let {
            builder.addProperty("id", it)
        }
        traits.name?.let {
            builder.addProperty("name", it)
        }
        traits.email?.let {
            builder.addProperty("email", it)
        }
        // Extras are added after the fixed fields, and each value is converted by
        // `JsonUtils.toJsonElement`. If two keys repeat, Gson's `add` keeps the last value.
        for ((key, value) in traits.extras) {
            if (!NetworkInfo2.RESERVED_KEYS.contains(key)) {
                builder.add(key, JsonUtils.toJsonElement(value))
            }
        }
        // For a JsonObject, `asJsonObject` returns the same object, so this just prints the built
        // object.
        return builder.asJsonObject
            .toString()
    }
}
