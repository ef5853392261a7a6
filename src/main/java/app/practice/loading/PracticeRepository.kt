/*
 * Contract for practice data. It offers synchronous lookups of answer maps and quizzes by id, a
 * check and a save of an item's answer state, and suspend calls that submit an answer or fetch a
 * section and return an RpcResult. It also offers an Rx subscription to a practice's answers.
 */
package app.practice.loading

import app.common.result.RpcResult
import app.practice.model.Answer
import app.practice.model.CompletionState
import app.practice.model.PracticeBase
import app.practice.model.Section
import io.reactivex.disposables.Disposable

/**
 * T is the reference type that fetchItem accepts.
 */
interface PracticeRepository<T> {
    fun getAnswersByItem(itemId: Long): Map<Long, CompletionState>?

    fun getStatesByItem(itemId: Long, practice: PracticeBase): Map<Long, Answer>?

    fun hasAnswer(itemId: Long, practice: PracticeBase): Boolean

    fun saveAnswerState(itemId: Long, state: Answer)

    /**
     * Both asynchronous calls deliver their RpcResult when they resume.
     */
    suspend fun submitAnswer(itemId: Long?, duration: Long, state: Any?, forceSubmit: Boolean): RpcResult<Boolean>

    suspend fun fetchItem(ref: T): RpcResult<Section>

    /**
     * The caller owns the returned Disposable and disposes it to stop receiving updates.
     */
    fun subscribeToAnswer(practice: PracticeBase, kid: String): Disposable

    fun getQuizById(kid: Long): Section?
}
