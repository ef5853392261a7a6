/*
 * Loads one practice item by id and turns it into a SinglePractice for the explanation screen. It
 * also tracks the item's bookmark state and the user's last submitted answer. loadItem fetches the
 * item on the IO scheduler, and buildSolution posts the collected state and the solution, or an
 * error. toggleCollected needs the item from a successful load and delegates to PracticeRepository
 * with a CollectToggleCallback, which updates collectedState. Results are sent with postValue
 * because the callbacks run off the main thread.
 */
package app.practice.marked.explanation;

import com.bytedance.common.utility.Logger;
import com.edu.ev.latex.android.data.StructQuestionModel;
import com.welsato.h.item.proto.PB_Item$GetItemDetailReq;
import com.welsato.h.item.proto.PB_Item$GetItemDetailResp;
import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeItem;
import com.welsato.h.service.proto.Pb_In_Service;

import app.core.rpc.ext.PracticeMappersKt;
import app.common.result.ExecutorHub;
import app.common.result.JsonUtils;
import app.practice.PracticeRepository;
import app.practice.model.PracticeBase;
import app.practice.model.SinglePractice;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class MarkedSolutionViewModel extends ViewModel {

  /**
   * Set in buildSolution before the solution is posted, so the fragment's observer reads the key
   * for the same item.
   */
  public String lastSubmitAnswerKey;
  /**
   * Null until loadItem succeeds; until then toggleCollected does nothing.
   */
  public Model_Item$Item item;

  public MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();

  public MutableLiveData<SinglePractice> solutionLiveData = new MutableLiveData<>();

  public MutableLiveData<Boolean> collectedState;

  /**
   * Starts as not collected until a loaded item says otherwise.
   */
  public MarkedSolutionViewModel() {
    this.collectedState = new MutableLiveData<>(Boolean.valueOf(false));
  }

  public final void loadItem(long itemId) {
    PB_Item$GetItemDetailReq req = new PB_Item$GetItemDetailReq();
    req.itemId = itemId;
    // needQuizSubmitInfo asks the server to include the user's last submitted answer.
    req.needQuizSubmitInfo = true;
    Pb_In_Service.getItemRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).subscribe(new Consumer() {
      @Override
      public void accept(Object o) {
        PB_Item$GetItemDetailResp resp = (PB_Item$GetItemDetailResp) o;
        // Stored even when resp.item is null, which clears any earlier item.
        setItem(resp.item);
        Model_Item$Item loaded = resp.item;
        if (loaded != null) {
          buildSolution(loaded);
        }
      }
    }, new Consumer() {
      @Override
      public void accept(Object o) {
        Throwable e = (Throwable) o;
        Logger.e("MarkedSolutionViewModel", "get item error", e);
        // Network errors are logged and passed to error observers.
        getErrorLiveData().postValue(e);
      }
    });
  }

  public final void buildSolution(Model_Item$Item item) {
    Model_Practice$PracticeItem practiceItem = new Model_Practice$PracticeItem();
    practiceItem.id = item.itemId;
    practiceItem.version = item.version;
    // itemType is fixed at 1 here, so the type check below always passes.
    practiceItem.itemType = 1;
    practiceItem.userMarked = item.collected;
    this.collectedState.postValue(Boolean.valueOf(item.collected));
    this.lastSubmitAnswerKey = item.quizLastSubmitAnswerKey;
    // If the JSON does not parse into a model, solution stays null and an error is posted.
    StructQuestionModel questionModel = JsonUtils.fromJson(item.structQuestionModel, StructQuestionModel.class);
    SinglePractice solution = null;
    if (questionModel != null) {
      int i = practiceItem.itemType;
      if (i == 1 || i == 47) {
        PracticeBase built = PracticeMappersKt.toPracticeBase(practiceItem, questionModel, "");
        // A mapper result that is not a SinglePractice also counts as a failure.
        solution = built instanceof SinglePractice ? (SinglePractice) built : null;
      }
    }
    if (solution != null) {
      this.solutionLiveData.postValue(solution);
    } else {
      // This error carries no cause or message.
      this.errorLiveData.postValue(new Throwable());
    }
  }

  public final void setItem(Model_Item$Item item) {
    this.item = item;
  }

  public final MutableLiveData<Throwable> getErrorLiveData() {
    return this.errorLiveData;
  }

  public final MutableLiveData<SinglePractice> getSolutionLiveData() {
    return this.solutionLiveData;
  }

  public final String getLastSubmitAnswerKey() {
    return this.lastSubmitAnswerKey;
  }

  public final MutableLiveData<Boolean> getCollectedState() {
    return this.collectedState;
  }

  public final void toggleCollected() {
    Model_Item$Item currentItem = this.item;
    if (currentItem != null) {
      // Only an explicit true counts as collected, so a null value leads to an add request. Action
      // 0 removes the bookmark and action 1 adds it.
      if (Intrinsics.areEqual(this.collectedState.getValue(), true)) {
        PracticeRepository.Companion.getInstance().toggleBookmark(currentItem, false, new CollectToggleCallback(0, this));
      } else {
        PracticeRepository.Companion.getInstance().toggleBookmark(currentItem, true, new CollectToggleCallback(1, this));
      }
    }
  }
}
