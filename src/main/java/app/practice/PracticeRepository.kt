/*
 * Keeps practice sections, saved answers and graded states in three maps keyed by practice id, and
 * calls Pb_In_Service to load, submit and grade them. Loaders fetch a Section, map it and pass it
 * to cachePractice, while saveAnswerState collects answers as the user works. Submit methods build
 * answer packs from the cached section plus its answers, await grading, store the states in
 * correctCache and post a QuizSubmitEvent with the percentage correct. A section must therefore be
 * cached before it is submitted. One shared instance comes from getInstance, and the maps have no
 * locking of their own.
 */
package app.practice

import com.bytedance.common.utility.Logger
import com.welsato.h.bookmark.proto.`PB_Bookmark$AddItemBookmarkReq`
import com.welsato.h.bookmark.proto.`PB_Bookmark$BookmarkItem`
import com.welsato.h.bookmark.proto.`PB_Bookmark$DelItemBookmarkReq`
import com.welsato.h.feedback.proto.`PB_Feedback$ItemFeedBackReq`
import com.welsato.h.feedback.proto.`PB_Feedback$ItemFeedback`
import com.welsato.h.learning_in.proto.`PB_Learning_In$CorrectQuizCommReq`
import com.welsato.h.learning_in.proto.`PB_Learning_In$ReworkCorrectQuizCommReq`
import com.welsato.h.learning_in.proto.`PB_Learning_In$StartQuizCommReq`
import com.welsato.h.model_item.proto.`Model_Item$Item`
import com.welsato.h.model_practice.proto.`Model_Practice$AnswerInfo`
import com.welsato.h.model_practice.proto.`Model_Practice$AnswerInfoPack`
import com.welsato.h.practice.proto.`PB_Practice$CorrectDailyQuizReq`
import com.welsato.h.practice.proto.`PB_Practice$CorrectPracticeReq`
import com.welsato.h.practice.proto.`PB_Practice$CorrectWrongReworkPracticeReq`
import com.welsato.h.practice.proto.`PB_Practice$GenPracticeReq`
import com.welsato.h.practice.proto.`PB_Practice$GetDailyQuizHistoryDetailReq`
import com.welsato.h.practice.proto.`PB_Practice$GetDailyQuizReq`
import com.welsato.h.practice.proto.`PB_Practice$GetPracticeReq`
import com.welsato.h.practice.proto.`PB_Practice$ReworkCorrectDailyQuizReq`
import com.welsato.h.service.proto.Pb_In_Service
import app.common.result.RpcResult
import app.core.rpc.ext.awaitResult
import app.core.rpc.ext.toCompletionState
import app.core.rpc.ext.toRpcObservable
import app.core.rpc.ext.toSection
import app.events.quiz.QuizSubmitEvent
import app.practice.base.BasePracticeRepository
import app.practice.model.Answer
import app.practice.model.ChapterInfo
import app.practice.model.CompletionState
import app.practice.model.PracticeBase
import app.practice.model.Section
import org.greenrobot.eventbus.EventBus
import io.reactivex.disposables.Disposable

class PracticeRepository : app.practice.loading.PracticeRepository<ChapterInfo> {

    // practiceId - Section
    @JvmField val practiceCache: MutableMap<Long, Section> = linkedMapOf()

    // practiceId - (item id - (answer id - Answer))
    private val answerCache: MutableMap<Long, MutableMap<Long, MutableMap<Long, Answer>>> = linkedMapOf()

    // practiceId - (item id - CompletionState)
    @JvmField val correctCache: MutableMap<Long, Map<Long, CompletionState>> = linkedMapOf()

    /**
     * Stores a section under its sectionId, then trims the cache to 20 practices. linkedMapOf
     * keeps insertion order, and replacing an existing key does not move it, so the iterator
     * starts at the earliest-inserted practice. The iterator is created after the put, because a
     * put made after its creation would make next() throw ConcurrentModificationException. Each
     * evicted practice also loses its answers and graded states, keeping the three maps in step.
     * With 20 cached, adding a 21st removes exactly the first.
     */
    fun cachePractice(data: Section) {
        practiceCache[data.sectionId] = data
        // keep at most 20 practices, dropping the oldest together with their answers and results
        val iterator = practiceCache.iterator()
        while (practiceCache.size > 20) {
            val entry = iterator.next()
            iterator.remove()
            answerCache.remove(entry.key)
            correctCache.remove(entry.key)
            Logger.d("PracticeRepository", "entry ${entry.key} removed, current cache size is ${practiceCache.size}")
        }
    }

    /**
     * True only when answers were saved for this item and the item's own isComplete accepts them.
     * A practice or item with no saved answers gives false.
     */
    override fun hasAnswer(practiceId: Long, data: PracticeBase): Boolean {
        return answerCache[practiceId]?.get(data.id)?.let {
            data.isComplete(it)
        } ?: false
    }

    /**
     * Grades a normal practice. A null practiceId fails at once, and data must be a non-null
     * ChapterInfo or the cast throws. The section must be in practiceCache for buildAnswerPacks to
     * return packs. On success, the event carries the chapter id.
     */
    override suspend fun submitAnswer(practiceId: Long?, timeSpent: Long, data: Any?, isFullAnswer: Boolean): RpcResult<Boolean> {
        if (practiceId == null) return RpcResult(false)

        val chapterInfo = data as ChapterInfo

        val answerPacks: Map<Long, `Model_Practice$AnswerInfoPack`> = buildAnswerPacks(practiceId)
                ?: return RpcResult(false, IllegalArgumentException("No answer was found under practiceId: $practiceId"))

        val req = `PB_Practice$CorrectPracticeReq`()
        req.practiceId = practiceId
        req.answerMap = answerPacks
        req.submit = true
        // Integer division truncates: 65500 becomes 65, and anything under 1000 becomes 0.
        req.spendTime = timeSpent / 1000

        // awaitResult suspends until the mapped states or an error arrive, wrapped in an
        // RpcResult.
        val rpcResult: RpcResult<Map<Long, CompletionState>> = Pb_In_Service.correctPracticeRxJava(req).map(CorrectPracticeMapper).awaitResult()

        if (rpcResult.isSuccess) {
            val completionStates = rpcResult.value
            // An empty map counts as failure, and this check also keeps the rate calculation from
            // dividing by zero.
            if (completionStates != null && completionStates.isNotEmpty()) {
                // Replaces any earlier states for this practice, so getAnswersByItem and the cache
                // check in getPractices see the latest grading.
                correctCache[practiceId] = completionStates
                // Percentage of items whose state is allCompleted, in integer arithmetic: 3 of 4
                // gives 300 / 4 = 75, and 2 of 3 gives 200 / 3 = 66.
                val correct = completionStates
                        .filter { (_, state) ->
                            state.allCompleted
                        }
                        .size * 100 / completionStates.size
                Logger.i("PracticeRepository", "correct rate: $correct")
                EventBus.getDefault().post(QuizSubmitEvent(chapterInfo.chapterId.toLong(), correct))
                return RpcResult(true, null)
            }
        }

        // Reached both on an RPC error and on a successful reply with null or empty states, so
        // each case returns false.
        Logger.e("PracticeRepository", "error submit answer", rpcResult.throwable)
        return RpcResult(false, rpcResult.throwable)
    }

    /**
     * Creates the per-practice and per-item maps on first use, then stores the answer under its
     * answerId. Saving the same answerId again replaces the earlier answer.
     */
    override fun saveAnswerState(practiceId: Long, data: Answer) {
        val answerMap: MutableMap<Long, MutableMap<Long, Answer>> = answerCache[practiceId] ?: mutableMapOf<Long, MutableMap<Long, Answer>>().also {
            answerCache[practiceId] = it
        }
        val itemMap: MutableMap<Long, Answer> = answerMap[data.itemId] ?: mutableMapOf<Long, Answer>().also {
            answerMap[data.itemId] = it
        }
        itemMap[data.answerId] = data
    }

    /**
     * Builds one AnswerInfoPack per item of the cached section, keyed by item id, with one
     * AnswerInfo per sub-entry of that item. Answers are looked up by each sub-entry's itemId
     * against the answerId keys written by saveAnswerState.
     */
    fun buildAnswerPacks(practiceId: Long): Map<Long, `Model_Practice$AnswerInfoPack`>? {
        val results: MutableMap<Long, `Model_Practice$AnswerInfoPack`> = linkedMapOf()
        val answerMap: MutableMap<Long, MutableMap<Long, Answer>>? = answerCache[practiceId]
        // forEach returns Unit, so the trailing elvis returns null only when the section is not
        // cached or its items are null. Missing answers never cause null.
        practiceCache[practiceId]?.items?.forEach { practiceBase ->
            val infoPack = `Model_Practice$AnswerInfoPack`()
            val itemStates: Map<Long, Answer>? = answerMap?.get(practiceBase.id)
            val answerInfoList: ArrayList<`Model_Practice$AnswerInfo`> = arrayListOf<`Model_Practice$AnswerInfo`>().also {
                infoPack.answerInfoList = it
            }

            practiceBase.items.forEach { itemAnswer ->
                val itemInfo = `Model_Practice$AnswerInfo`()
                itemInfo.answerId = itemAnswer.itemId
                // Unanswered entries are sent with an empty string rather than left out.
                itemInfo.text = itemStates?.get(itemAnswer.itemId)?.answer ?: ""
                answerInfoList.add(itemInfo)
            }

            results[practiceBase.id] = infoPack
        } ?: return null
        return results
    }

    /**
     * Returns the saved answers of one item, keyed by answerId, or null when none were saved.
     */
    override fun getStatesByItem(practiceId: Long, data: PracticeBase): Map<Long, Answer>? {
        return answerCache[practiceId]?.get(data.id)
    }

    /**
     * Sends a text feedback comment about one item, with the other request fields set to fixed
     * values. The outcome is only logged by FeedbackSuccessLogger or FeedbackFailLogger. The
     * returned Disposable lets the caller cancel the request.
     */
    override fun subscribeToAnswer(data: PracticeBase, feedBackComment: String): Disposable {
        val req = `PB_Feedback$ItemFeedBackReq`()
        req.itemId = data.id
        req.sourceType = 3
        val feedback = `PB_Feedback$ItemFeedback`()
        feedback.feedbackType = 1
        feedback.textFeedback = 100
        feedback.feedBackComment = feedBackComment
        req.itemFeedBack = feedback
        return Pb_In_Service.itemFeedBackRxJava(req).toRpcObservable().subscribe(FeedbackSuccessLogger, FeedbackFailLogger)
    }

    /**
     * Loads a daily quiz by its id and caches the resulting section, so a later daily quiz submit
     * can build answer packs from it.
     */
    suspend fun getDailyQuizPractices(dailyQuizId: Long): RpcResult<Section> {
        val req = `PB_Practice$GetDailyQuizReq`()
        req.dailyQuizId = dailyQuizId
        val rpcResult: RpcResult<Section> = Pb_In_Service.loadDailyQuizRxJava(req).map(GetDailyQuizMapper).awaitResult()
        if (rpcResult.isSuccess) {
            // GetDailyQuizMapper gives null when the reply has no practice, and that case caches
            // nothing. Failures leave the cache untouched.
            rpcResult.value?.let { cachePractice(it) }
        }
        return rpcResult
    }

    /**
     * Returns the cached section without a request only when both the section and its graded
     * states are cached. A cached section without states still triggers a reload. The reload
     * parses per-item states, and per-item answers unless some are already cached, from the
     * history detail, then stores all of them.
     */
    suspend fun getDailyQuizPracticesByPracticeId(practiceId: Long): RpcResult<Section> {
        val section = practiceCache[practiceId]
        return if (section != null && correctCache[practiceId] != null) {
            RpcResult(section, null)
        } else {
            val req = `PB_Practice$GetDailyQuizHistoryDetailReq`()
            req.practiceId = practiceId
            // The mapped value is ((answers or null, states), section or null), unpacked after
            // awaiting.
            val rpcResult = Pb_In_Service.getDailyQuizHistoryDetailRxJava(req).map {
                // practiceId cache has data, doesn't necessary to reload answer data
                val readOnly = answerCache[practiceId] != null

                // build states with item id as key
                val statesMap: MutableMap<Long, CompletionState> = linkedMapOf()

                // build answer map of item
                val answerPackMap: MutableMap<Long, MutableMap<Long, Answer>>? = if (readOnly) null else linkedMapOf()

                // parse answer data
                it.history?.items?.forEach { item ->
                    item.corrects?.correct?.let { completionState ->
                        statesMap[item.id] = completionState.toCompletionState()
                    }

                    if (!readOnly) {
                        // Each item gets an entry even with no answers, as an empty map; missing
                        // texts are stored as an empty string.
                        val itemAnswers: MutableMap<Long, Answer> = linkedMapOf()
                        item.corrects?.answer?.let { answerPack ->
                            answerPack.answerInfoList?.forEach { answerInfo ->
                                itemAnswers[answerInfo.answerId] = Answer(item.id, answerInfo.answerId, answerInfo.text
                                        ?: "")
                            }
                        }
                        answerPackMap?.put(item.id, itemAnswers)
                    }
                }

                // this map key is practice item id now
                answerPackMap?.let { loadedAnswers ->
                    answerCache[practiceId] = loadedAnswers
                }

                // send practice page data back
                val practice: Section? = it.history?.let { section ->
                    val chapterInfo = ChapterInfo(0, section.grade, 0, 0, 0)
                    // Only grade is taken from the history; the other ChapterInfo fields are zero.
                    section.toSection(chapterInfo, it.baseResp?.logId)
                }
                (answerPackMap to statesMap) to practice
            }.awaitResult()

            // The section is cached before the answers and states are written, so any eviction
            // runs first. States are always stored, and answers only when they were parsed.
            rpcResult.value?.apply {
                second?.let { cachePractice(it) }
                first?.let {
                    it.first?.let { items ->
                        answerCache[practiceId] = items
                    }

                    correctCache[practiceId] = it.second
                }
            }

            // A failed request gives a null value with its throwable; a successful reply with no
            // history gives a null section.
            RpcResult(rpcResult.value?.second, rpcResult.throwable)
        }
    }

    /**
     * Same flow as getDailyQuizPracticesByPracticeId, but through getPracticeRxJava and the
     * reply's practice field. The mapped section's ChapterInfo has every field set to zero.
     */
    suspend fun getPractices(practiceId: Long): RpcResult<Section> {
        val section = practiceCache[practiceId]
        return if (section != null && correctCache[practiceId] != null) {
            RpcResult(section, null)
        } else {
            val req = `PB_Practice$GetPracticeReq`()
            req.practiceId = practiceId
            val rpcResult = Pb_In_Service.getPracticeRxJava(req).map {
                // practiceId cache has data, doesn't necessary to reload answer data
                val readOnly = answerCache[practiceId] != null

                // build states with item id as key
                val statesMap = linkedMapOf<Long, CompletionState>()

                // build answer map of item
                val answerPackMap: MutableMap<Long, MutableMap<Long, Answer>>? = if (readOnly) null else linkedMapOf()

                // parse answer data
                it.practice?.items?.forEach { item ->
                    item.corrects?.correct?.let { completionState ->
                        statesMap[item.id] = completionState.toCompletionState()
                    }

                    if (!readOnly) {
                        val itemAnswers: MutableMap<Long, Answer> = linkedMapOf()
                        item.corrects?.answer?.let { answerPack ->
                            answerPack.answerInfoList?.forEach { answerInfo ->
                                itemAnswers[answerInfo.answerId] = Answer(item.id, answerInfo.answerId, answerInfo.text
                                        ?: "")
                            }
                        }
                        answerPackMap?.put(item.id, itemAnswers)
                    }
                }

                // this map key is practice item id now
                answerPackMap?.let { loadedAnswers ->
                    answerCache[practiceId] = loadedAnswers
                }

                // send practice page data back
                val practice: Section? = it.practice?.let { section ->
                    val chapterInfo = ChapterInfo(0, 0, 0, 0, 0)
                    section.toSection(chapterInfo, it.baseResp?.logId)
                }
                (answerPackMap to statesMap) to practice
            }.awaitResult()

            rpcResult.value?.apply {
                second?.let { cachePractice(it) }
                first?.let {
                    it.first?.let { items ->
                        answerCache[practiceId] = items
                    }

                    correctCache[practiceId] = it.second
                }
            }

            RpcResult(rpcResult.value?.second, rpcResult.throwable)
        }
    }

    /**
     * Generates a new practice from the chapter's treeId, grade, subject and edition.
     * GenPracticeMapper keeps the whole ChapterInfo on the section. A successful result is cached
     * so submitAnswer can find it later.
     */
    override suspend fun fetchItem(data: ChapterInfo): RpcResult<Section> {
        val req = `PB_Practice$GenPracticeReq`()
        req.treeId = data.chapterId
        req.grade = data.grade
        req.subject = data.subject
        req.edition = data.edition

        // A null section inside a successful result is not cached, but it is still returned.
        val genPracticeRpcResult: RpcResult<Section> = Pb_In_Service.genPracticeRxJava(req).map(GenPracticeMapper(data)).awaitResult()
        if (genPracticeRpcResult.isSuccess) {
            genPracticeRpcResult.value?.let {
                cachePractice(it)
            }
        }
        return genPracticeRpcResult
    }

    /**
     * Starts a concept quiz. subject is used only by StartQuizMapper to fill the section's
     * ChapterInfo, and bizType matches the value the concept quiz submit methods send.
     */
    suspend fun getConceptQuizPractices(quizId: Long, subject: Int): RpcResult<Section> {
        val req = `PB_Learning_In$StartQuizCommReq`()
        req.id = quizId
        req.bizType = 10001
        val startQuizRpcResult: RpcResult<Section> = Pb_In_Service.startQuizCommRxJava(req).map(StartQuizMapper(subject)).awaitResult()
        if (startQuizRpcResult.isSuccess) {
            startQuizRpcResult.value?.let {
                cachePractice(it)
            }
        }
        return startQuizRpcResult
    }

    /**
     * Rework submit for concept quizzes. It follows submitAnswer but uses the rework quiz endpoint
     * and sets no submit flag, and the posted event carries quizId instead of a chapter id.
     */
    suspend fun submitConceptQuizReworkPracticeAnswer(practiceId: Long?, quizId: Long, timeSpent: Long): RpcResult<Boolean> {
        if (practiceId == null) return RpcResult(false)

        val answerPacks: Map<Long, `Model_Practice$AnswerInfoPack`> = buildAnswerPacks(practiceId)
                ?: return RpcResult(false, IllegalArgumentException("No answer was found under practiceId: $practiceId"))

        val req = `PB_Learning_In$ReworkCorrectQuizCommReq`()
        req.practiceId = practiceId
        req.answerMap = answerPacks
        req.spendTime = timeSpent / 1000
        req.bizType = 10001

        val rpcResult: RpcResult<Map<Long, CompletionState>> = Pb_In_Service.reworkCorrectQuizCommRxJava(req).map(ReworkCorrectQuizMapper).awaitResult()

        if (rpcResult.isSuccess) {
            val completionStates = rpcResult.value
            if (completionStates != null && completionStates.isNotEmpty()) {
                correctCache[practiceId] = completionStates
                val correct = completionStates.filter { (_, state) -> state.allCompleted }.size * 100 / completionStates.size
                Logger.i("PracticeRepository", "correct rate: $correct")
                EventBus.getDefault().post(QuizSubmitEvent(quizId, correct))
                return RpcResult(true, null)
            }
        }

        Logger.e("PracticeRepository", "error submit answer", rpcResult.throwable)
        return RpcResult(false, rpcResult.throwable)
    }

    /**
     * First-time submit for concept quizzes. It matches the rework variant apart from request
     * type, endpoint and mapper.
     */
    suspend fun submitConceptQuizPracticeAnswer(practiceId: Long?, quizId: Long, timeSpent: Long): RpcResult<Boolean> {
        if (practiceId == null) return RpcResult(false)

        val answerPacks: Map<Long, `Model_Practice$AnswerInfoPack`> = buildAnswerPacks(practiceId)
                ?: return RpcResult(false, IllegalArgumentException("No answer was found under practiceId: $practiceId"))

        val req = `PB_Learning_In$CorrectQuizCommReq`()
        req.practiceId = practiceId
        req.answerMap = answerPacks
        req.spendTime = timeSpent / 1000
        req.bizType = 10001

        val rpcResult: RpcResult<Map<Long, CompletionState>> = Pb_In_Service.correctQuizCommRxJava(req).map(CorrectQuizMapper).awaitResult()

        if (rpcResult.isSuccess) {
            val completionStates = rpcResult.value
            if (completionStates != null && completionStates.isNotEmpty()) {
                correctCache[practiceId] = completionStates
                val correct = completionStates.filter { (_, state) -> state.allCompleted }.size * 100 / completionStates.size
                Logger.i("PracticeRepository", "correct rate: $correct")
                EventBus.getDefault().post(QuizSubmitEvent(quizId, correct))
                return RpcResult(true, null)
            }
        }

        Logger.e("PracticeRepository", "error submit answer", rpcResult.throwable)
        return RpcResult(false, rpcResult.throwable)
    }

    /**
     * Daily quiz submit. Unlike the concept quiz submits it sets no bizType, and the event carries
     * quizId.
     */
    suspend fun submitDailyQuizPracticeAnswer(practiceId: Long?, quizId: Long, timeSpent: Long): RpcResult<Boolean> {
        if (practiceId == null) return RpcResult(false)

        val answerPacks = buildAnswerPacks(practiceId)
                ?: return RpcResult(false, IllegalArgumentException("No answer was found under practiceId: $practiceId"))

        val req = `PB_Practice$CorrectDailyQuizReq`()
        req.practiceId = practiceId
        req.answerMap = answerPacks
        req.spendTime = timeSpent / 1000

        val rpcResult = Pb_In_Service.correctDailyQuizRxJava(req).map(CorrectDailyQuizMapper).awaitResult()

        if (rpcResult.isSuccess) {
            val completionStates = rpcResult.value
            if (completionStates != null && completionStates.isNotEmpty()) {
                correctCache[practiceId] = completionStates
                val correct = completionStates.filter { (_, state) -> state.allCompleted }.size * 100 / completionStates.size
                Logger.i("PracticeRepository", "correct rate: $correct")
                EventBus.getDefault().post(QuizSubmitEvent(quizId, correct))
                return RpcResult(true, null)
            }
        }

        Logger.e("PracticeRepository", "error submit answer", rpcResult.throwable)
        return RpcResult(false, rpcResult.throwable)
    }

    /**
     * Rework variant of the daily quiz submit, graded through dailyQuizReworkRxJava and
     * ReworkCorrectDailyQuizMapper.
     */
    suspend fun submitDailyQuizReworkPracticeAnswer(practiceId: Long?, quizId: Long, timeSpent: Long): RpcResult<Boolean> {
        if (practiceId == null) return RpcResult(false)

        val answerPacks = buildAnswerPacks(practiceId)
                ?: return RpcResult(false, IllegalArgumentException("No answer was found under practiceId: $practiceId"))

        val req = `PB_Practice$ReworkCorrectDailyQuizReq`()
        req.practiceId = practiceId
        req.answerMap = answerPacks
        req.spendTime = timeSpent / 1000

        val rpcResult = Pb_In_Service.dailyQuizReworkRxJava(req).map(ReworkCorrectDailyQuizMapper).awaitResult()

        if (rpcResult.isSuccess) {
            val completionStates = rpcResult.value
            if (completionStates != null && completionStates.isNotEmpty()) {
                correctCache[practiceId] = completionStates
                val correct = completionStates.filter { (_, state) -> state.allCompleted }.size * 100 / completionStates.size
                Logger.i("PracticeRepository", "correct rate: $correct")
                EventBus.getDefault().post(QuizSubmitEvent(quizId, correct))
                return RpcResult(true, null)
            }
        }

        Logger.e("PracticeRepository", "error submit answer", rpcResult.throwable)
        return RpcResult(false, rpcResult.throwable)
    }

    /**
     * Submits a rework of wrong items in a chapter practice. Like submitAnswer, it sets submit and
     * reports the chapter id from data, but grading comes from the wrong-rework endpoint and its
     * mapper.
     */
    suspend fun submitReworkPracticeAnswer(practiceId: Long?, timeSpent: Long, data: ChapterInfo): RpcResult<Boolean> {
        if (practiceId == null) return RpcResult(false)

        val answerPacks: Map<Long, `Model_Practice$AnswerInfoPack`> = buildAnswerPacks(practiceId)
                ?: return RpcResult(false, IllegalArgumentException("No answer was found under practiceId: $practiceId"))

        val req = `PB_Practice$CorrectWrongReworkPracticeReq`()
        req.practiceId = practiceId
        req.answerMap = answerPacks
        req.submit = true
        req.spendTime = timeSpent / 1000

        val rpcResult = Pb_In_Service.correctWrongReworkPracticeRxJava(req).map(CorrectWrongReworkMapper).awaitResult()

        if (rpcResult.isSuccess) {
            val completionStates = rpcResult.value
            if (completionStates != null && completionStates.isNotEmpty()) {
                correctCache[practiceId] = completionStates
                val correct = completionStates.filter { (_, state) -> state.allCompleted }.size * 100 / completionStates.size
                Logger.i("PracticeRepository", "correct rate: $correct")
                EventBus.getDefault().post(QuizSubmitEvent(data.chapterId.toLong(), correct))
                return RpcResult(true, null)
            }
        }

        Logger.e("PracticeRepository", "error submit answer", rpcResult.throwable)
        return RpcResult(false, rpcResult.throwable)
    }

    /**
     * Reads only the cache, so practices never loaded or already evicted by cachePractice give
     * null.
     */
    override fun getQuizById(quizId: Long): Section? {
        return practiceCache[quizId]
    }

    /**
     * Drops every saved answer of one item, so hasAnswer returns false for it and buildAnswerPacks
     * sends empty texts.
     */
    fun removeAnswer(practiceId: Long, itemId: Long) {
        answerCache[practiceId]?.remove(itemId)
    }

    /**
     * saveState true adds the item to bookmarks and false removes it, each with a one-element
     * list. The callback is invoked by AddBookmarkCallback or DelBookmarkCallback on a reply, and
     * by MarkErrorConsumer on an error.
     */
    fun toggleBookmark(item: `Model_Item$Item`, saveState: Boolean, callback: ((isSuccess: Boolean) -> Unit)?) {
        val bookmarkInfo = `PB_Bookmark$BookmarkItem`()
        bookmarkInfo.itemId = item.itemId
        bookmarkInfo.itemType = 1
        val items = listOf(bookmarkInfo)
        if (saveState) {
            val req = `PB_Bookmark$AddItemBookmarkReq`()
            req.items = items
            req.source = 0
            req.scene = 5
            // The Disposable from subscribe is not kept, so this request cannot be cancelled from
            // here.
            Pb_In_Service.addItemBookmarkRxJava(req).toRpcObservable().subscribe(
                    AddBookmarkCallback(callback, item),
                    MarkErrorConsumer(0, callback)
            )
        } else {
            val req = `PB_Bookmark$DelItemBookmarkReq`()
            req.scene = 5
            req.items = items
            Pb_In_Service.delItemBookmarkRxJava(req).toRpcObservable().subscribe(
                    DelBookmarkCallback(callback, item),
                    MarkErrorConsumer(1, callback)
            )
        }
    }

    /**
     * Returns graded states keyed by item id, as stored by the submit methods and loaders, or null
     * until one of them has stored a result.
     */
    override fun getAnswersByItem(practiceId: Long): Map<Long, CompletionState>? {
        return correctCache[practiceId]
    }

    companion object {
        @Volatile
        private var instance: PracticeRepository? = null

        fun getInstance() = instance ?: synchronized(this) {
            instance ?: PracticeRepository().also { instance = it }
        }
    }
}
