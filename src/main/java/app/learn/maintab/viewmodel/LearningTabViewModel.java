/*
 * Holds the state of the learning tab as LiveData for the UI to observe: the selected grade, the
 * list of feed view items and a load state. Construction and checkGradeUpdate take the grade from
 * the current user's profile, and selectGrade takes it from the user; each path resets the paging
 * offset before calling loadFeed. loadFeed sends one page request and drops replies for a grade no
 * longer selected. It turns modules into view items through convertModules and asks for the next
 * page while the server reports more. applyPracticeResult edits quiz progress inside the items
 * already shown.
 */
package app.learn.maintab.viewmodel;

import com.bytedance.common.utility.Logger;
import com.welsato.h.learning_in.proto.PB_Learning_In$BannerItem;
import com.welsato.h.learning_in.proto.PB_Learning_In$BannerModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$ChapterQuizModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$ContentModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$DailyQuizModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetLearningFeedReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetLearningFeedResp;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeBook;
import com.welsato.h.model_practice.proto.Model_Practice$PracticeChapter;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.learn.maintab.viewitem.BannerModuleViewItem;
import com.fenrozo.business.learn.maintab.viewitem.ChapterQuizModuleViewItem;
import com.fenrozo.business.learn.maintab.viewitem.ConceptVideoModuleViewItem;
import com.fenrozo.business.learn.maintab.viewitem.DailyQuizModuleViewItem;
import com.fenrozo.commonbusiness.service.account.IUserService;

import app.learn.maintab.conceptvideo.ConceptVideoSubjectData;
import app.learn.maintab.conceptvideo.ContentItem;
import app.learn.maintab.conceptvideo.PracticeBookData;
import app.base.page.DisposableViewModel;
import app.events.quiz.QuizSubmitEvent;
import app.service.registry.ServiceRegistry;
import app.user.dao.UserEntity;
import tracking.report.EventReporter;
import tracking.page.TrackHandler;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import io.reactivex.functions.Consumer;

public final class LearningTabViewModel extends DisposableViewModel {
    /**
     * Set by setPageInfo and handed to banner, concept video and chapter quiz items; items built
     * while it is still null receive null.
     */
    public TrackHandler trackHandler;
    /**
     * Paging offset sent with the next request; reset to 0 before every fresh load and moved to
     * the server's nextOffset while more pages remain.
     */
    public int offset;
    public MutableLiveData<Integer> grade = new MutableLiveData<>();
    public MutableLiveData<List<ContentItem>> feedItems = new MutableLiveData<>();
    /**
     * Grade last read from the user profile, possibly null or outside 6..12; kept apart from grade
     * so checkGradeUpdate can detect a profile change without being confused by a grade picked by
     * hand.
     */
    public Integer userGrade;
    public MutableLiveData<ViewState> loadState = new MutableLiveData<>();

    public LearningTabViewModel() {
        // Starts at DEFAULT, but the reload at the end of the constructor switches it to LOADING
        // straight away.
        this.loadState.setValue(ViewState.DEFAULT);
        UserEntity currentUser = ServiceRegistry.getService(IUserService.class).getCurrentUser();
        this.userGrade = currentUser != null ? Integer.valueOf(currentUser.getStuClass()) : null;
        MutableLiveData<Integer> gradeData = this.grade;
        Integer initialGrade = this.userGrade;
        // Grades outside 6..12 fall back to grade 10
        if (initialGrade == null || !(6 <= initialGrade.intValue() && 12 >= initialGrade.intValue())) {
            initialGrade = 10;
        }
        gradeData.setValue(initialGrade);
        // The first page is requested as soon as the view model exists, with the LOADING state
        // shown.
        reload(false);
    }

    /**
     * Default-argument bridge: when bit 1 of mask is set, silent is ignored and false is used, so
     * mask=1 with silent=true still calls reload(false).
     */
    public static void reload$default(LearningTabViewModel viewModel, boolean silent, int mask) {
        viewModel.reload((mask & 1) != 0 ? false : silent);
    }

    /**
     * Requests one page of 12 modules for the selected grade at the current offset; the
     * subscription is registered through addDisposable.
     */
    public final void loadFeed() {
        final PB_Learning_In$GetLearningFeedReq request = new PB_Learning_In$GetLearningFeedReq();
        Integer selectedGrade = this.grade.getValue();
        // A null grade is treated as 10, matching the fallback used when the profile grade is
        // unusable.
        if (selectedGrade == null) {
            selectedGrade = 10;
        }
        request.grade = selectedGrade.intValue();
        request.count = 12;
        request.offset = this.offset;
        addDisposable(EventReporter.applySchedulers(Pb_In_Service.getLearningFeedRxJava(request)).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                PB_Learning_In$GetLearningFeedResp response = (PB_Learning_In$GetLearningFeedResp) o;
                Integer currentGrade = getGrade().getValue();
                // Stale-reply guard: if the grade changed while the request was in flight, the
                // response is dropped and the load state is left alone. For example, a request
                // sent for 9 is ignored once grade is 11.
                if (request.grade != (currentGrade != null ? currentGrade.intValue() : 10)) {
                    return;
                }
                List<PB_Learning_In$ContentModule> learningModules = response.learningModules;
                if (learningModules != null) {
                    // Builds items from this page only; convertModules sets feedItems to the new
                    // list, so it replaces what an earlier page produced.
                    convertModules(request.grade, learningModules);
                }
                // While hasMore is true, the next page is requested at once from nextOffset, so
                // one load keeps fetching until the server reports no more.
                if (response.hasMore) {
                    setOffset(response.nextOffset);
                    loadFeed();
                }
                // SUCCESS is set after each page, including right after a further page has been
                // requested.
                getLoadState().setValue(ViewState.SUCCESS);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                ((Throwable) o).printStackTrace();
                // Any error, including one on a later page, sets FAIL; feedItems keeps whatever it
                // last held.
                getLoadState().setValue(ViewState.FAIL);
            }
        }));
    }

    /**
     * Compares the profile grade with userGrade, and only a change resets grade and reloads. A
     * grade chosen through selectGrade therefore survives until the profile itself changes.
     * Example: userGrade 8 and profile now 13 make userGrade 13, grade 10, and start a reload
     * showing LOADING.
     */
    public final void checkGradeUpdate() {
        UserEntity currentUser = ServiceRegistry.getService(IUserService.class).getCurrentUser();
        Integer currentGrade = currentUser != null ? currentUser.stuClass : null;
        Logger.i("LearningTabViewModel", "checkUserGradeUpdate prev=" + this.userGrade + ", cur=" + currentGrade + ", select=" + this.grade.getValue());
        if (!Objects.equals(currentGrade, this.userGrade)) {
            this.userGrade = currentGrade;
            MutableLiveData<Integer> gradeData = this.grade;
            if (currentGrade == null || !(6 <= currentGrade.intValue() && 12 >= currentGrade.intValue())) {
                currentGrade = 10;
            }
            gradeData.setValue(currentGrade);
            reload(false);
        }
    }

    public final MutableLiveData<Integer> getGrade() {
        return this.grade;
    }

    public final MutableLiveData<List<ContentItem>> getFeedItems() {
        return this.feedItems;
    }

    public final MutableLiveData<ViewState> getLoadState() {
        return this.loadState;
    }

    public final void setPageInfo(TrackHandler trackHandler) {
        this.trackHandler = trackHandler;
    }

    /**
     * Choosing the grade already selected does nothing. Otherwise the list is emptied before
     * loading, unlike reload, so items of the old grade are not shown under the new one.
     */
    public final void selectGrade(int selectedGrade) {
        Integer current = this.grade.getValue();
        if (current == null || selectedGrade != current.intValue()) {
            this.grade.setValue(Integer.valueOf(selectedGrade));
            this.offset = 0;
            this.feedItems.setValue(Collections.<ContentItem>emptyList());
            this.loadState.setValue(ViewState.LOADING);
            loadFeed();
        }
    }

    /**
     * Updates progress in place on the proto objects held by the shown items. A daily quiz whose
     * dailyQuizId equals result.id gets the new correct ratio and one more practice count. So does
     * every chapter, in every book of every chapter quiz, whose catalogId equals result.id. Both
     * kinds are checked against the same id.
     */
    public final void applyPracticeResult(QuizSubmitEvent result) {
        List<ContentItem> items = this.feedItems.getValue();
        if (items != null) {
            for (ContentItem item : items) {
                DailyQuizModuleViewItem dailyQuizItem = item instanceof DailyQuizModuleViewItem ? (DailyQuizModuleViewItem) item : null;
                if (dailyQuizItem != null) {
                    PB_Learning_In$DailyQuizModule dailyQuiz = dailyQuizItem.getContent().dailyQuiz;
                    if (dailyQuiz != null && dailyQuiz.dailyQuizId == result.id) {
                        dailyQuiz.correctRatio = result.correctRate;
                        dailyQuiz.practicedTimes++;
                    }
                }
                ChapterQuizModuleViewItem chapterQuizItem = item instanceof ChapterQuizModuleViewItem ? (ChapterQuizModuleViewItem) item : null;
                if (chapterQuizItem != null) {
                    PB_Learning_In$ChapterQuizModule chapterQuiz = chapterQuizItem.getContent().chapterQuiz;
                    List<Model_Practice$PracticeBook> books = chapterQuiz != null ? chapterQuiz.practiceBooks : null;
                    if (books != null) {
                        for (Model_Practice$PracticeBook book : books) {
                            List<Model_Practice$PracticeChapter> chapters = book.chapters;
                            if (chapters != null) {
                                for (Model_Practice$PracticeChapter chapter : chapters) {
                                    if (chapter.catalogId == result.id) {
                                        chapter.correctRatio = result.correctRate;
                                        chapter.practicedTimes++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The list reference is unchanged, so the change is passed on through
        // EventReporter.notifyChanged; this runs even when nothing matched or the list is null.
        EventReporter.notifyChanged(this.feedItems);
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Restarts paging from offset 0 without clearing feedItems; silent=true keeps the current load
     * state instead of switching to LOADING.
     */
    public final void reload(boolean silent) {
        this.offset = 0;
        if (!silent) {
            this.loadState.setValue(ViewState.LOADING);
        }
        loadFeed();
    }

    /**
     * Builds view items from the feed modules, skipping modules without content.
     */
    public final void convertModules(int selectedGrade, List<PB_Learning_In$ContentModule> list) {
        List<ContentItem> items = new ArrayList<>();
        for (PB_Learning_In$ContentModule module : list) {
            ContentItem contentItem = null;
            // Each module yields at most one item, in feed order. Type 1 needs a banner with at
            // least one item, type 2 a chapter quiz with a book holding chapter quizzes, type 3 a
            // concept video with a subject holding videos, and type 4 a daily quiz id above 0. Any
            // other type is dropped.
            int moduleType = module.moduleType;
            if (moduleType == 1) {
                PB_Learning_In$BannerModule banner = module.banner;
                List<PB_Learning_In$BannerItem> bannerItems;
                int size;
                if (banner != null && (bannerItems = banner.items) != null) {
                    size = bannerItems.size();
                } else {
                    size = 0;
                }
                if (size > 0) {
                    contentItem = new BannerModuleViewItem(module, this.trackHandler);
                }
            } else if (moduleType != 2) {
                if (moduleType != 3) {
                    if (moduleType == 4) {
                        PB_Learning_In$DailyQuizModule dailyQuiz = module.dailyQuiz;
                        if ((dailyQuiz != null ? dailyQuiz.dailyQuizId : 0L) > 0L) {
                            contentItem = new DailyQuizModuleViewItem(module, selectedGrade);
                        }
                    }
                } else {
                    // The view item is built first because its subject list is derived inside it;
                    // it is kept only if some subject has videos.
                    ConceptVideoModuleViewItem videoItem = new ConceptVideoModuleViewItem(selectedGrade, module, this.trackHandler);
                    List<ConceptVideoSubjectData> subjects = videoItem.getSubjectItems().getValue();
                    boolean hasContent = false;
                    if (subjects != null) {
                        for (ConceptVideoSubjectData subject : subjects) {
                            if (!subject.videoItems.isEmpty()) {
                                hasContent = true;
                                break;
                            }
                        }
                    }
                    if (hasContent) {
                        contentItem = videoItem;
                    }
                }
            } else {
                // As with videos, the item is built to obtain its book list and kept only if some
                // book holds chapter quizzes.
                ChapterQuizModuleViewItem chapterQuizItem = new ChapterQuizModuleViewItem(selectedGrade, module, this.trackHandler);
                List<PracticeBookData> books = chapterQuizItem.getQuizBooks().getValue();
                boolean hasContent = false;
                if (books != null) {
                    for (PracticeBookData book : books) {
                        if (!book.chapterQuizzes.isEmpty()) {
                            hasContent = true;
                            break;
                        }
                    }
                }
                if (hasContent) {
                    contentItem = chapterQuizItem;
                }
            }
            if (contentItem != null) {
                items.add(contentItem);
            }
        }
        // Replaces the whole list, with an empty one when no module qualifies.
        this.feedItems.setValue(items);
    }
}
