/*
 * A Gson deserializer that deletes JSON null members from an object tree in place and then has the
 * injected Gson build classOfT from what remains.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.lang.reflect.Type

class NullStrippingDeserializer(private val gson: Gson) :
	JsonDeserializer<Any?> {
	override fun deserialize(element: JsonElement?, classOfT: Type?, context: JsonDeserializationContext?): Any {
		// The input must be a JSON object; an array, a primitive or a null element fails this
		// cast.
		val jsonObject = element as JsonObject
		removeNulls(jsonObject)
		return gson.fromJson(jsonObject, classOfT)
	}

	// Recursively drops JSON null members from the object and from objects nested in arrays
	private fun removeNulls(jsonObject: JsonObject) {
		val iterator: MutableIterator<*> = jsonObject.keySet().iterator()
		while (iterator.hasNext()) {
			// For example, {"a":null,"b":{"c":null},"d":[null,{"e":null}]} becomes
			// {"b":{},"d":[null,{}]}; null entries inside arrays, and arrays nested in arrays, are
			// left as they are.
			when (val jsonElement = jsonObject[iterator.next() as String?]) {
				is JsonObject -> removeNulls(jsonElement)
				is JsonArray -> {
					for (element in jsonElement) {
						if (element is JsonObject) {
							removeNulls(element)
						}
					}
				}

				is JsonNull -> {
					iterator.remove()
				}
			}
		}
	}
}
