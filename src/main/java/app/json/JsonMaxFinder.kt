package app.json

import com.bytedance.common.utility.Logger
import org.json.JSONObject

object JsonMaxFinder {

     // Returns the largest Double or Int value among the top-level entries of the JSON object, or -1.0 if there is none
     fun findMaxValue(jsonString: String?): Double {
         val map: Map<String, Any>? =
             try {
                 // Input that JSONObject cannot parse throws here; the catch below logs it and
                 // leaves map null, so the method returns -1.0.
                 val jsonObject = JSONObject(jsonString ?: "")
                 val iterator = jsonObject.keys()
                 val hashMap = HashMap<String, Any>()
                 while (iterator.hasNext()) {
                     val next = iterator.next()
                     // Each top-level key is copied once with its raw value, so nested objects and
                     // arrays stay whole and are not searched.
                     hashMap[next] = jsonObject.get(next)
                 }
                 hashMap
             } catch (e: java.lang.Exception) {
                 Logger.e("EditDistanceUtil", "getEdMap", e)
                 null
             }
         // Starting at -1.0 means only values above -1.0 replace it; for {"a":-3,"b":-2} the
         // result is still -1.0.
         var max = -1.0
         if (map != null) {
             for ((_, value) in map) {
                 // Only Double and Int count; Long, other numeric types, strings and nested values
                 // become null and are skipped.
                 val number : Number? = when (value) {
                     is Double -> {
                         value
                     }
                     is Int -> {
                         value.toDouble()
                     }
                     else -> {
                         null
                     }
                 }
                 if (number != null) {
                     val numberDoubleValue = number.toDouble()
                     if (max < numberDoubleValue) {
                         max = numberDoubleValue
                     }
                 }
             }
             return max
         }
         return max
     }
    }
