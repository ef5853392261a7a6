/*
 * Maps a start-quiz reply to a Section, building its ChapterInfo from the practice's grade and the
 * subject given at construction and passing on the reply's logId. A reply without a practice gives
 * null.
 */
package app.practice

import com.welsato.h.learning_in.proto.`PB_Learning_In$StartQuizCommResp`
import app.core.rpc.ext.toSection
import app.practice.model.ChapterInfo
import app.practice.model.Section
import io.reactivex.functions.Function

class StartQuizMapper(private val subject: Int) : Function<`PB_Learning_In$StartQuizCommResp`, Section> {
    override fun apply(resp: `PB_Learning_In$StartQuizCommResp`): Section? {
        return resp.practice?.let {
            val chapterInfo = ChapterInfo(0, it.grade, subject, 0, 0)
            it.toSection(chapterInfo, resp.baseResp?.logId)
        }
    }
}
