/*
 * Converts lists of Long to JSON text and back through JsonUtils; the nested TypeToken subclass
 * keeps the ArrayList<Long> element type for parsing.
 */
package app.ai.solution.converter

import android.text.TextUtils
import app.common.result.JsonUtils
import com.google.gson.reflect.TypeToken

class LongListConverter {

    class LongListType : TypeToken<ArrayList<Long>>()

    fun fromJson(string: String?): List<Long>? {
        return if (TextUtils.isEmpty(string)) {
            null
        } else {
            try {
                JsonUtils.fromJson(string, LongListType().type) as ArrayList<Long>
            } catch (t: Throwable) {
                t.printStackTrace()
                // Any parse failure, such as malformed JSON, is printed and turned into null.
                null
            }
        }
    }

    fun toJson(anyList: List<Long>?): String? {
        return if (anyList.isNullOrEmpty()) "" else JsonUtils.toJson(anyList)
    }
}
