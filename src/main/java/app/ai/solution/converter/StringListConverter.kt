/*
 * Converts lists of String to JSON text and back through JsonUtils, in the same way as the other
 * list converters in this package.
 */
package app.ai.solution.converter

import android.text.TextUtils
import app.common.result.JsonUtils
import com.google.gson.reflect.TypeToken

class StringListConverter {

    class StringListType : TypeToken<ArrayList<String>>()

    fun fromJson(string: String?): List<String>? {
        return if (TextUtils.isEmpty(string)) {
            null
        } else {
            try {
                JsonUtils.fromJson(string, StringListType().type) as ArrayList<String>
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
        }
    }

    fun toJson(anyList: List<String>?): String? {
        // Null and empty lists both become an empty string, so fromJson returns null for them, not
        // an empty list.
        return if (anyList.isNullOrEmpty()) "" else JsonUtils.toJson(anyList)
    }
}
