/*
 * Takes and reviews mock exams through the protobuf RPC service, and turns each response into a
 * Section of practice items. fetchItem picks the path: a fresh exam is started with takeExam, and
 * an already recorded one is loaded with loadExamResult. Both paths parse each item's JSON
 * question model, store the similar-item and knowledge-point-video maps on this shared repository,
 * and pass the Section to cachePractice on success. submitAnswer later reads the cached section
 * and the inherited itemAnswers to build the submission, then writes the returned per-item
 * correctness into itemResults.
 */
package app.practice.mocktest

import app.common.result.JsonUtils
import app.common.result.RpcResult
import app.core.rpc.ext.awaitResult
import app.core.rpc.ext.toCompletionState
import app.core.rpc.ext.toPracticeBase
import app.practice.base.BasePracticeRepository
import app.mocktest.fragment.ExamInfo
import app.mocktest.fragment.MockInfo
import app.practice.model.Answer
import app.practice.model.CompletionState as CorrectInfo
import app.practice.model.PracticeBase
import app.practice.model.Section
import com.bytedance.common.utility.Logger
import com.edu.ev.latex.android.data.StructQuestionModel
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$KnowledgePointVideo`
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$PracticeSimilarInfo`
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$UserLoadResultAndItemMockExamReq` as UserLoadResultAndItemMockExamReq
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$UserSubmitMockExamReq` as UserSubmitMockExamReq
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$UserTakeMockExamReq` as UserTakeMockExamReq
import com.welsato.h.model_practice.proto.`Model_Practice$AnswerInfo` as AnswerInfo
import com.welsato.h.model_practice.proto.`Model_Practice$AnswerInfoPack` as AnswerInfoPack
import com.welsato.h.service.proto.Pb_In_Service

class MockTestRepository : BasePracticeRepository<MockInfo>() {
    /**
     * Replaced on every take or load response. Becomes null when the response has no exam info.
     */
    @JvmField var practiceSimilarInfoMap: Map<Long, `PB_Mock_Exam$PracticeSimilarInfo`>? = null
    @JvmField var knowledgePointVideoMap: Map<Long, `PB_Mock_Exam$KnowledgePointVideo`>? = null
    private val practiceById = mutableMapOf<Long, ExamInfo>()

    override suspend fun fetchItem(mockInfo: MockInfo): RpcResult<Section> {
        // An existing exam record means the exam was already taken, so its result is loaded
        return if (mockInfo.examRecordId != 0L) {
            loadExamResult(mockInfo)
        } else takeExam(mockInfo)
    }

    /**
     * Only examId is sent. The record id used for the Section comes back in resp.examRecordId.
     */
    suspend fun takeExam(mockInfo: MockInfo): RpcResult<Section> {
        val req = UserTakeMockExamReq().apply {
            this.examId = mockInfo.examId
        }
        // On success the Section goes to cachePractice. submitAnswer fails for a record whose
        // section is not in practiceCache.
        return Pb_In_Service
                .userTakeMockExamRxJava(req)
                .map { resp ->
                    val items = mutableListOf<PracticeBase>()
                    setPracticeSimilarInfoMap(resp.examInfo?.similarItems)
                    setKnowledgePointVideoMap(resp.examInfo?.itemPoints)
                    resp.examInfo?.let { ei ->
                        ei.items?.forEach {
                            // An item is dropped when its JSON does not parse or toPracticeBase
                            // returns null, so the Section can hold fewer items than the exam.
                            JsonUtils.fromJson(it.structQuestionModel, StructQuestionModel::class.java)
                                    ?.let { q ->
                                        it.toPracticeBase(q, resp.baseResp?.logId)?.let {
                                            items.add(it)
                                        }
                                    }
                        }
                    }
                    // The duration is multiplied by 1000, so 90 becomes 90000. A missing exam info
                    // gives 0.
                    Section(mockInfo, resp.examRecordId, items, (resp.examInfo?.duration ?: 0) * 1000)
                }.awaitResult().also { if (it.isSuccess()) cachePractice(it.value) }
    }

    suspend fun loadExamResult(mockInfo: MockInfo): RpcResult<Section> {
        val req = UserLoadResultAndItemMockExamReq().apply {
            this.examId = mockInfo.examId
            // Both ids are sent so the server can return the stored results of that specific
            // attempt.
            this.examRecordId = mockInfo.examRecordId
        }
        return Pb_In_Service
                .userLoadResultAndItemMockExamRxJava(req)
                .map { resp ->
                    val practiceBases = mutableListOf<PracticeBase>()
                    setPracticeSimilarInfoMap(resp.examInfo?.similarItems)
                    setKnowledgePointVideoMap(resp.examInfo?.itemPoints)
                    resp.examInfo?.let { ei ->
                        ei.items?.forEach {
                            JsonUtils.fromJson(it.structQuestionModel, StructQuestionModel::class.java)
                                    ?.let { q ->
                                        it.toPracticeBase(q, resp.baseResp?.logId)?.let {
                                            practiceBases.add(it)
                                        }
                                    }
                        }
                    }
                    // The map starts empty, so when resp.results is null an empty map still
                    // overwrites any earlier itemResults entry for this record.
                    var results = mutableMapOf<Long, CorrectInfo>()
                    resp.results?.let { map ->
                        results = map.mapValues { entry ->
                            entry.value.toCompletionState().also {
                                // Each correct-info entry that has answer text is saved as an
                                // answer under the record id, keyed by item id (entry.key) and
                                // answerId. Entries without text are skipped.
                                entry.value.correctInfoList?.forEach { info ->
                                    info.answerText?.let { answerText ->
                                        saveAnswerState(mockInfo.examRecordId, Answer(entry.key, info.answerId, answerText))
                                    }
                                }
                            }
                        }.toMutableMap()
                    }
                    // This uses the same key that submitAnswer writes after a submission.
                    itemResults[mockInfo.examRecordId] = results
                    // The section id comes from mockInfo here, unlike takeExam, which reads it
                    // from the response.
                    Section(mockInfo, mockInfo.examRecordId, practiceBases, (resp.examInfo?.duration ?: 0) * 1000)
                }.awaitResult()
                .also { if (it.isSuccess()) cachePractice(it.value) }
    }

    override suspend fun submitAnswer(
        practiceId: Long?,
        itemId: Long,
        extra: Any?,
        submitNow: Boolean
    ): RpcResult<Boolean> {
        // A null practiceId returns false with no throwable.
        if (practiceId == null) {
            return RpcResult(false)
        }
        // extra must be a MockInfo. Any other value, including null, makes this cast throw.
        val mockInfo = extra as MockInfo
        val answers = itemAnswers[practiceId.toLong()]
        // This builds one pack per cached item, with an AnswerInfo for every option. Options with
        // no stored answer are sent with empty text. Example: options 1 and 2 with option 2
        // answered "B" give [1:"", 2:"B"].
        val answerInfoPacks = practiceCache[practiceId.toLong()]?.run {
            mutableMapOf<Long,  AnswerInfoPack>().apply {
                items.forEach { item ->
                    put(item.id, AnswerInfoPack().apply {
                            val select = answers?.get(item.id)
                            answerInfoList = mutableListOf<AnswerInfo>().apply {
                                item.items.forEach { option ->
                                    add(AnswerInfo().apply {
                                        answerId = option.itemId
                                        text = select?.get(option.itemId)?.answer ?: ""
                                    })
                                }
                            }

                    })
                }
            }
        }
        // The result is null only when no section is cached for this practiceId.
        if (answerInfoPacks == null) {
            return RpcResult(false, IllegalArgumentException("No answer was found under practiceId: $practiceId"))
        }
        val req = UserSubmitMockExamReq().apply {
            this.examRecordId = practiceId
            this.answerMap = answerInfoPacks
            this.examId = mockInfo.examId
            // submitNow sends type 2; otherwise the type is 1.
            this.submitType = if (submitNow) 2 else 1
        }
        val result = Pb_In_Service
                .userSubmitMockExamRxJava(req)
                .map { it.run { results?.mapValues { it.value.toCompletionState() } ?: mapOf<Long, CorrectInfo>() } }
                .awaitResult()
        if (result.isSuccess()) {
            val data = result.value
            // A null or empty results map counts as failure even when the call succeeded. In that
            // case the logged and returned throwable can be null.
            if (data != null && data.isNotEmpty()) {
                // This replaces the correctness map for this record with the server's answer.
                itemResults[practiceId] = data.toMutableMap()
                return RpcResult(true, null)
            }
        }
        Logger.e("MockTestRepo", "error submit answer", result.throwable)
        return RpcResult(false, result.throwable)
    }

    fun setPracticeSimilarInfoMap(practiceSimilarInfoMap: Map<Long, `PB_Mock_Exam$PracticeSimilarInfo`>?) {
        this.practiceSimilarInfoMap = practiceSimilarInfoMap
    }

    fun setKnowledgePointVideoMap(knowledgePointVideoMap: Map<Long, `PB_Mock_Exam$KnowledgePointVideo`>?) {
        this.knowledgePointVideoMap = knowledgePointVideoMap
    }

    fun getPracticeById(id: Long): ExamInfo? = practiceById[id]

    companion object {
        @Volatile
        private var instance: MockTestRepository? = null
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: MockTestRepository().also { instance = it }
        }
    }
}
