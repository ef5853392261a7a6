/*
 * Loads practice questions similar to a retaken mock exam record and turns them into a Section.
 * fetchItem records the practice and sends its id as examRecordId over the RxJava service call. It
 * maps the response with ExamSimilarConverter, suspends until the result arrives and hands a
 * successful section to cachePractice. getInstance keeps one shared instance. submitAnswer makes
 * no request and only calls updateItemResults when the id is not null.
 */
package app.practice.similar

import app.common.result.JsonUtils
import app.common.result.RpcResult
import app.core.rpc.ext.awaitResult
import app.core.rpc.ext.toPracticeBase
import app.practice.base.BasePracticeRepository
import app.practice.model.PracticeBase
import app.practice.model.Section
import app.practice.similar.testing.SimilarPractice
import com.edu.ev.latex.android.data.StructQuestionModel
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$UserRetakeMockExamSimilarItemReq` as UserRetakeMockExamSimilarItemReq
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$UserRetakeMockExamSimilarItemResp` as UserRetakeMockExamSimilarItemResp
import com.welsato.h.service.proto.Pb_In_Service
import io.reactivex.functions.Function
import java.util.LinkedHashMap
import java.util.Random

internal class ExamSimilarRepository : BasePracticeRepository<SimilarPractice>() {

    companion object {
        @Volatile
        private var instance: ExamSimilarRepository? = null

        @JvmStatic
        fun getInstance(): ExamSimilarRepository {
            return instance ?: synchronized(this) {
                instance ?: ExamSimilarRepository().also { instance = it }
            }
        }
    }

    /**
     * Keyed by practice id. A later fetch with the same id replaces the value but keeps the
     * entry's first insertion position.
     */
    private val similarPracticeCache = LinkedHashMap<Long, SimilarPractice>()

    override suspend fun fetchItem(practice: SimilarPractice): RpcResult<Section> {
        // The practice is stored before the request, so the entry exists even when the call fails.
        similarPracticeCache[practice.id] = practice
        val req = UserRetakeMockExamSimilarItemReq().apply {
            examRecordId = practice.id
        }
        return Pb_In_Service.userRetakeMockExamSimilarItemRxJava(req)
                .map(ExamSimilarConverter(practice))
                .awaitResult()
                .also {
                    // Only a success with a non-null section is cached. A failed result goes back
                    // to the caller unchanged.
                    if (it.isSuccess()) {
                        it.value?.let(::cachePractice)
                    }
                }
    }

    /**
     * Items are skipped when their structQuestionModel JSON parses to null or when toPracticeBase
     * returns null. If similarInfo or its item list is missing, the section is empty rather than
     * an error. For example, three items with one that cannot be parsed give a list of two.
     */
    class ExamSimilarConverter(private val practice: SimilarPractice) : Function<UserRetakeMockExamSimilarItemResp, Section> {
        override fun apply(resp: UserRetakeMockExamSimilarItemResp): Section {
            val list = ArrayList<PracticeBase>()
            resp.similarInfo?.items?.forEach { item ->
                JsonUtils.fromJson(item.structQuestionModel, StructQuestionModel::class.java)?.run {
                    val base = item.toPracticeBase(this, resp.baseResp?.logId)
                    if (base != null) {
                        list.add(base)
                    }
                }
            }
            // A new random long is drawn on every conversion, so fetching the same practice again
            // gives a different value.
            return Section(practice, Random().nextLong(), list)
        }
    }

    /**
     * The timestamp, answer and flag are not read. A null id returns false and changes nothing.
     */
    override suspend fun submitAnswer(id: Long?, ts: Long, answer: Any?, flag: Boolean): RpcResult<Boolean> {
        return if (id != null) {
            updateItemResults(id)
            RpcResult(true)
        } else {
            RpcResult(false)
        }
    }
}
