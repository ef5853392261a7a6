/*
 * Turns a generated practice reply into a Section holding the requesting ChapterInfo, the reply's
 * practiceId and the items it could convert. Each item's structQuestionModel JSON is parsed and
 * converted according to its itemType, using the reply's logId. A null practice or item list
 * yields a Section with no items.
 */
package app.practice

import com.bytedance.common.utility.Logger
import com.edu.ev.latex.android.data.StructQuestionModel
import com.welsato.h.practice.proto.`PB_Practice$GenPracticeResp`
import app.common.result.JsonUtils
import app.core.rpc.ext.toPracticeBase
import app.core.rpc.ext.toVideoPracticeBase
import app.practice.model.ChapterInfo
import app.practice.model.PracticeBase
import app.practice.model.Section
import io.reactivex.functions.Function

class GenPracticeMapper(private val chapterInfo: ChapterInfo) : Function<`PB_Practice$GenPracticeResp`, Section> {
    override fun apply(resp: `PB_Practice$GenPracticeResp`): Section {
        val grade = chapterInfo

        val items = arrayListOf<PracticeBase>()

        resp.practice?.let { section ->
            section.items?.let { practiceItems ->
                for (it in practiceItems) {
                    // Items whose JSON does not parse are skipped without logging.
                    val data = JsonUtils.fromJson(it.structQuestionModel, StructQuestionModel::class.java) ?: continue
                    // Types 1 and 47 take the same conversion; type 2 takes the video conversion.
                    val item = when (it.itemType) {
                        1 -> it.toPracticeBase(data, resp.baseResp?.logId)
                        2 -> it.toVideoPracticeBase(data, resp.baseResp?.logId)
                        47 -> it.toPracticeBase(data, resp.baseResp?.logId)
                        else -> {
                            // Any other type is logged and skipped, so the Section can hold fewer
                            // items than the reply.
                            Logger.e("unsupported question type ${it.itemType}")
                            continue
                        }
                    }
                    items.add(item)
                }
            }
        }

        return Section(grade, resp.practiceId, items)
    }
}
