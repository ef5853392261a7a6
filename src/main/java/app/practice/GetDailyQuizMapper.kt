/*
 * Maps a daily quiz reply to a Section whose ChapterInfo carries only the practice's grade,
 * passing the reply's logId on to toSection. It returns null when the reply has no practice.
 */
package app.practice

import com.welsato.h.practice.proto.`PB_Practice$GetDailyQuizResp`
import app.core.rpc.ext.toSection
import app.practice.model.ChapterInfo
import app.practice.model.Section
import io.reactivex.functions.Function

object GetDailyQuizMapper : Function<`PB_Practice$GetDailyQuizResp`, Section> {
    override fun apply(resp: `PB_Practice$GetDailyQuizResp`): Section? {
        return resp.practice?.let {
            val chapterInfo = ChapterInfo(0, it.grade, 0, 0, 0)
            it.toSection(chapterInfo, resp.baseResp?.logId)
        }
    }
}
