package app.practice.loading;

import app.common.result.RpcResult;

import app.practice.model.Answer;
import app.practice.model.CompletionState;
import app.practice.model.PracticeBase;
import app.practice.model.Section;

import java.util.Map;
import kotlin.coroutines.Continuation;
import io.reactivex.disposables.Disposable;

/**
 * T is the reference type that fetchItem accepts.
 */
public interface PracticeRepository<T> {
  Map<Long, Answer> getAnswersByItem(long itemId);

  Map<Long, CompletionState> getStatesByItem(long itemId, PracticeBase practice);

  boolean hasAnswer(long itemId, PracticeBase practice);

  void saveAnswerState(long itemId, CompletionState state);

  /**
   * Both asynchronous calls deliver their RpcResult through the final $completion argument.
   */
  Object submitAnswer(Long itemId, long duration, Object state, boolean forceSubmit, Continuation<? super RpcResult<Boolean>> $completion);

  Object fetchItem(T ref, Continuation<? super RpcResult<Section>> $completion);

  Disposable subscribeToAnswer(PracticeBase practice, String kid);

  Section getQuizById(long kid);
}
