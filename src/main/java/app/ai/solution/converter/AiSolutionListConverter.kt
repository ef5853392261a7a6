/*
 * Turns lists of AiSolutionItemEntity into JSON text and back through JsonUtils, with a TypeToken
 * subclass carrying the generic element type so the list can be parsed.
 */
package app.ai.solution.converter

import android.text.TextUtils
import app.common.result.JsonUtils
import app.solution.data.AiSolutionItemEntity
import com.google.gson.reflect.TypeToken

class AiSolutionListConverter {

    class AiSolutionListType : TypeToken<ArrayList<AiSolutionItemEntity>>()

    fun fromJson(string: String?): List<AiSolutionItemEntity>? {
        return if (TextUtils.isEmpty(string)) {
            null
        } else {
            try {
                JsonUtils.fromJson(string, AiSolutionListType().type) as ArrayList<AiSolutionItemEntity>
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
        }
    }

    fun toJson(anyList: List<AiSolutionItemEntity>?): String? {
        // A null or empty list is stored as an empty string, which fromJson reads back as null
        // rather than an empty list.
        return if (anyList.isNullOrEmpty()) "" else JsonUtils.toJson(anyList)
    }
}
