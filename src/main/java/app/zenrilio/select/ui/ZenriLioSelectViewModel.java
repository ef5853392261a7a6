/*
 * Holds the picks and lists for the grade and board selection screen as LiveData observed by the
 * fragment and its rows. bindSelection seeds them from a ZenriLioPage, and the fragment's
 * observers then fill the grade grid, the board list, the highlight and the confirm button.
 * loadBoards either reports success at once or fetches the page for the new grade and board pair.
 * It reports progress through the loading state, which the fragment turns into a dialog, a toast
 * or finishing the activity.
 */
package app.zenrilio.select.ui;

import app.base.BaseApplication;
import app.board.grade.ZenriLioPage;
import app.board.grade.ZenriLioResponse;
import app.bookcatalog.BoardTree;
import app.bookcatalog.GradeTree;
import app.common.result.ExecutorHub;
import app.events.js.TaggedValue;
import app.homework.solve.R;
import app.practice.loading.PracticeViewModel;
import app.practice.loading.QuizLoadingState;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_comm.proto.Model_Common$EnumSubject;
import com.welsato.h.model_user.proto.Model_User$InBoard;
import com.welsato.h.model_user.proto.Model_User$InStuGrade;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

/**
 * Holds the bound ZenriLioPage and the current picks. grade and board keep the values from
 * binding, so loadBoards can tell whether anything changed.
 */
public final class ZenriLioSelectViewModel extends PracticeViewModel {
    /**
     * The in-flight fetch. It is disposed at the start of each loadBoards, so only the latest
     * request can report a state.
     */
    public Disposable requestDisposable;

    public final List<GradeTree> getGradeItems() {
        // Reads selection directly, so bindSelection must have bound a page first.
        return this.selection.items;
    }

    public final void loadBoards() {
        Disposable disposable = this.requestDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Compares the enum values by identity. If the user ends on the bound grade and board,
        // nothing is fetched and HIDELOADING_SUCCESS closes the screen. Example: with bound grade
        // G and board B, picking B2 and then B again still matches, so no request is made.
        if (this.gradeLiveData.getValue() == this.grade && this.boardLiveData.getValue() == this.board) {
            Logger.i("ZenriLioSelectViewModel", "select the same grade and board");
            this.getLoadingStateData().setValue(QuizLoadingState.HIDELOADING_SUCCESS);
        } else {
            Disposable pendingRequest = this.requestDisposable;
            if (pendingRequest != null) {
                pendingRequest.dispose();
            }
            Model_User$InStuGrade currentGrade = this.gradeLiveData.getValue();
            // If either pick is null, the call ends with no state change, so no dialog appears and
            // the screen stays open.
            if ((currentGrade != null ? Integer.valueOf(currentGrade.getValue()) : null) != null) {
                Model_User$InBoard currentBoard = this.boardLiveData.getValue();
                if ((currentBoard != null ? Integer.valueOf(currentBoard.getValue()) : null) != null) {
                    Model_User$InStuGrade selectedGrade = this.gradeLiveData.getValue();
                    Integer gradeInteger = selectedGrade != null ? Integer.valueOf(selectedGrade.getValue()) : null;
                    if (gradeInteger == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    int gradeValue = gradeInteger;
                    Model_User$InBoard selectedBoard = this.boardLiveData.getValue();
                    Integer boardInteger = selectedBoard != null ? Integer.valueOf(selectedBoard.getValue()) : null;
                    if (boardInteger == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    int boardValue = boardInteger;
                    // SHOWLOAING is set before subscribing, so the dialog is up before any result
                    // can arrive.
                    this.getLoadingStateData().setValue(QuizLoadingState.SHOWLOAING);
                    // fetchPage runs on the network scheduler and results come back on the main
                    // thread, where LiveData.setValue may be called.
                    this.requestDisposable = this.selection.source.fetchPage(gradeValue, boardValue).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                        @Override
                        public void accept(Object result) {
                            ZenriLioResponse zenriLioResponse = (ZenriLioResponse) result;
                            // Only a successful response hands a TaggedValue of grade, board and
                            // entity to EventBus.getDefault(). Both branches end in HIDELOADING_SUCCESS.
                            if (zenriLioResponse.isSuccess) {
                                ZenriLioSelectViewModel.this.getLoadingStateData().setValue(QuizLoadingState.HIDELOADING_SUCCESS);
                                EventBus.getDefault().post(new TaggedValue(gradeValue, boardValue, zenriLioResponse.entity));
                            } else {
                                ZenriLioSelectViewModel.this.getLoadingStateData().setValue(QuizLoadingState.HIDELOADING_SUCCESS);
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object error) {
                            // Any error from the fetch becomes HIDELOADING_FAIL, which shows the
                            // network_error toast and leaves the screen open.
                            ZenriLioSelectViewModel.this.getLoadingStateData().setValue(QuizLoadingState.HIDELOADING_FAIL);
                        }
                    });
                }
            }
        }
    }

    public final void bindSelection(ZenriLioPage zenriLioPage) {
        // A null page leaves any earlier binding in place.
        if (zenriLioPage == null) {
            return;
        }
        this.selection = zenriLioPage;
        ZenriLioPage zenriLioPage2 = this.selection;
        // The page fields are read as: selectedId is the subject value, type the grade, level
        // the board, selectedName the confirm title.
        if (zenriLioPage2.selectedId != null) {
            // Without selectedId the subject is null, and getPageInfo then adds no subject
            // parameter.
            this.subject = Model_Common$EnumSubject.findByValue(zenriLioPage2.selectedId.intValue());
        } else {
            this.subject = null;
        }
        // Both fields are narrowed to int before the enum lookup.
        this.grade = Model_User$InStuGrade.findByValue((int)this.selection.type);
        this.board = Model_User$InBoard.findByValue((int)this.selection.level);
        // These LiveData start as the very same values held in grade and board, so loadBoards sees
        // no change until the user picks something else.
        this.gradeLiveData.setValue(this.grade);
        this.boardLiveData.setValue(this.board);
        MutableLiveData<String> titleData = this.titleLiveData;
        String title = this.selection.selectedName;
        // A null selectedName falls back to the confirm_default string.
        String shownTitle = title != null ? title : BaseApplication.Companion.getInstance().getString(R.string.confirm_default);
        titleData.setValue(shownTitle);
        Iterable gradeItems = this.selection.getItems();
        if (gradeItems != null) {
            // Copies the page's items into a new list before posting. A null items list leaves
            // gradeListLiveData unset.
            Collection arrayList = new ArrayList();
            Iterator iterator = gradeItems.iterator();
            Object grade;
            while (iterator.hasNext()) {
                grade = iterator.next();
                arrayList.add((GradeTree)grade);
            }
            List list = (List)arrayList;
            this.gradeListLiveData.setValue(list);
        }
    }

    public final MutableLiveData<List<BoardTree>> getBoardItemsLiveData() {
        return this.boardItemsLiveData;
    }

    public final MutableLiveData<String> getTitleLiveData() {
        return this.titleLiveData;
    }

    public final MutableLiveData<Model_User$InBoard> getBoardLiveData() {
        return this.boardLiveData;
    }

    public final MutableLiveData<Model_User$InStuGrade> getGradeLiveData() {
        return this.gradeLiveData;
    }

    public final MutableLiveData<List<GradeTree>> getGradeListLiveData() {
        return this.gradeListLiveData;
    }

    public final Model_Common$EnumSubject getSubject() {
        return this.subject;
    }

    /**
     * Boards for the selected grade, filled by GradeSelectObserver and rendered by
     * BoardListObserver.
     */
    public MutableLiveData<List<BoardTree>> boardItemsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Model_User$InBoard> boardLiveData = new MutableLiveData<>();
    /**
     * Board from binding, compared with boardLiveData in loadBoards.
     */
    public Model_User$InBoard board;
    public final MutableLiveData<Model_User$InStuGrade> gradeLiveData;
    public MutableLiveData<List<GradeTree>> gradeListLiveData;
    /**
     * Grade from binding, compared with gradeLiveData in loadBoards.
     */
    public Model_User$InStuGrade grade;
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    /**
     * Page from the last bindSelection. It also supplies the source used by fetchPage.
     */
    public ZenriLioPage selection;
    /**
     * Subject looked up from selectedId, or null.
     */
    public Model_Common$EnumSubject subject;

    {
        this.gradeLiveData = new MutableLiveData<>();
        this.gradeListLiveData = new MutableLiveData<>();
    }
}
