/*
 * Loads practice questions similar to a single mock exam item and wraps them in a Section.
 * fetchItem notes the practice and sends its id as itemId through the RxJava service call. It
 * converts the response with ItemSimilarConverter, suspends until the result arrives and passes a
 * successful section to cachePractice. getInstance returns one lazily created shared instance.
 * submitAnswer sends nothing and only calls updateItemResults for a non-null id.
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
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$UserRetakeMockExamItemSimilarItemReq` as UserRetakeMockExamItemSimilarItemReq
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$UserRetakeMockExamItemSimilarItemResp` as UserRetakeMockExamItemSimilarItemResp
import com.welsato.h.service.proto.Pb_In_Service
import io.reactivex.functions.Function
import java.util.LinkedHashMap
import java.util.Random

internal class ItemSimilarRepository : BasePracticeRepository<SimilarPractice>() {

    companion object {
        /**
         * The volatile field and the re-check inside synchronized mean that racing first calls
         * create just one instance, and every thread sees it fully built.
         */
        @Volatile
        private var instance: ItemSimilarRepository? = null

        @JvmStatic
        fun getInstance(): ItemSimilarRepository {
            return instance ?: synchronized(this) {
                instance ?: ItemSimilarRepository().also { instance = it }
            }
        }
    }

    /**
     * Maps practice id to practice. Putting an id again overwrites the value but keeps its
     * original position in the iteration order.
     */
    private val similarPracticeCache = LinkedHashMap<Long, SimilarPractice>()

    override suspend fun fetchItem(practice: SimilarPractice): RpcResult<Section> {
        // The entry is written before the request runs, so it stays even if the request fails.
        similarPracticeCache[practice.id] = practice
        val req = UserRetakeMockExamItemSimilarItemReq().apply {
            itemId = practice.id
        }
        return Pb_In_Service.userRetakeMockExamItemSimilarItemRxJava(req)
                .map(ItemSimilarConverter(practice))
                .awaitResult()
                .also {
                    // A section is cached only on success and only if it is not null. Failures are
                    // returned as they are.
                    if (it.isSuccess()) {
                        it.value?.let(::cachePractice)
                    }
                }
    }

    /**
     * Each item is kept only if its structQuestionModel JSON parses to a model and toPracticeBase
     * returns a non-null result. A missing similarInfo or item list yields an empty list. For
     * example, four items where one conversion returns null give three.
     */
    class ItemSimilarConverter(private val practice: SimilarPractice) : Function<UserRetakeMockExamItemSimilarItemResp, Section> {
        override fun apply(resp: UserRetakeMockExamItemSimilarItemResp): Section {
            val list = ArrayList<PracticeBase>()
            resp.similarInfo?.items?.forEach { item ->
                JsonUtils.fromJson(item.structQuestionModel, StructQuestionModel::class.java)?.run {
                    val base = item.toPracticeBase(this, resp.baseResp?.logId)
                    if (base != null) {
                        list.add(base)
                    }
                }
            }
            // Every conversion draws a fresh random long, so two fetches of the same practice
            // never share a value except by chance.
            return Section(practice, Random().nextLong(), list)
        }
    }

    /**
     * Only the id is used. With a non-null id the results are updated and true is returned; with a
     * null id the result is false and nothing is updated.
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
