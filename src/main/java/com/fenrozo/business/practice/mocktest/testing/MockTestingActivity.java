/*
 * Runs a timed mock test: it loads a practice through the view model, shows each question as a
 * page of a ViewPager, and lets the user page on, open a solution panel, send feedback and submit.
 * Loading starts in onCreate, and onExamLoaded receives the loaded section, waits out a minimum
 * loading time, then starts the countdown and builds the pages in initExam. Submitting goes
 * through the confirmation dialog or the countdown finishing, and onResultChoice handles the
 * outcome code by logging the finish and possibly opening the result page. Time in use is summed
 * into elapsedTime span by span from resumeTime. Views are reached through findCachedView, and
 * dialogs are not shown while the fragment state is saved.
 */
package com.fenrozo.business.practice.mocktest.testing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.edu.ev.latex.android.LaTeXtView;
import com.fenrozo.business.practice.view.CountDownView;
import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import tracking.report.EventReporter;
import app.base.BaseApplication;
import app.cache.KevaRepoManager;
import app.util.AppUtils;
import app.util.DisplayHelper;
import app.view.effect.ViewUtils;
import app.homework.dialog.ConfirmDialog;
import app.homework.dialog.MessageDialog;
import app.toast.ToastUtils;
import app.base.page.BaseFragment;
import app.base.ui.binding.BaseBindingActivity;
import app.user.dao.UserEntity;
import app.practice.base.PracticeTestingViewModel;
import app.practice.mocktest.MockTestRepository;
import app.mocktest.fragment.ExamInfo;
import app.mocktest.fragment.HideViewRunnable;
import app.mocktest.fragment.MockInfo;
import app.mocktest.fragment.MockTestDataFactory;
import app.mocktest.fragment.MockTestEventObserver;
import app.mocktest.fragment.MockTestFragment;
import app.mocktest.fragment.MockTestQuestionFragment;
import app.mocktest.fragment.PostDelayedAction;
import app.mocktest.fragment.SubmitResultHandler;
import app.practice.model.ChoicePractice;
import app.practice.model.PracticeBase;
import app.practice.model.Section;
import app.practice.model.SinglePractice;
import app.zenrilio.select.ConsumableObserver;
import app.practice.option.ChoiceDialog;
import app.practice.option.ImagePairItem;
import app.practice.pager.PracticePagerAdapter;
import app.homework.solve.R;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.view.effect.ViewUtils;
import loadstatus.config.DrawableProvider;
import loadstatus.view.LoadState;
import loadstatus.view.StatusController;
import loadstatus.view.StatusTarget;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import com.outline.text.builder.LogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import unnamed.MockTestingAction;

public final class MockTestingActivity extends BaseBindingActivity implements ViewPager.OnPageChangeListener {
    /**
     * Time of markLoadStart on the elapsed-realtime clock; onExamLoaded measures the two-second
     * minimum from it.
     */
    public long loadStartTime;
    /**
     * Exam id, subject, grade and retake flag, built in onCreate and read by the logging and
     * result methods, which each handle null.
     */
    public MockInfo params;
    /**
     * The submit confirmation last shown; showTimeUpDialog closes it if it is still on screen.
     */
    public DialogFragment submitDialog;
    /**
     * Tip task posted by onPageSelected; the solution button runs it early, and onDestroy
     * unschedules it.
     */
    public Runnable pendingSubjectTip;
    /**
     * Start of the current timed span, set in onStart and initExam and restarted after each submit
     * outcome.
     */
    public long resumeTime;
    public HashMap viewCache;
    /**
     * Set in initExam; both submit paths send the time since this value.
     */
    public long examStartTime;
    public MockTestDataFactory viewModel;
    /**
     * Delayed start task from onExamLoaded, kept so onDestroy can remove it.
     */
    public Runnable pendingLoadTask;
    /**
     * Milliseconds summed over the spans measured from resumeTime; logFinishEvent reports it in
     * whole seconds.
     */
    public long elapsedTime;
    /**
     * Cleared by the dismiss callbacks of the quit, time-up and feedback dialogs.
     */
    public boolean isDialogShowing;
    /**
     * Pixel height of the solution panel content, computed once in onCreate and used by both panel
     * animations.
     */
    public int contentHeight;
    /**
     * Loaded section; null until onExamLoaded, so every reader checks it.
     */
    public Section examResult;
    /**
     * Created on first use by showLoadingDialog and reused afterwards.
     */
    public LoadingDialog loadingDialog;

    /**
     * From the next_id extra, defaulting to the exam id; passed to the result page.
     */
    public long nextId;

    /**
     * From the is_next extra, default 0; passed to the result page.
     */
    public int isNext;

    /**
     * Set when the time-up dialog could not be shown because the fragment state was saved;
     * onResume shows it then.
     */
    public boolean pendingResumeDialog;

    /**
     * One fixed instance, so ButtonClickHandler and onDestroy can unschedule it from the main
     * handler.
     */
    public final Runnable nextPageTask = new Runnable() {
        @Override
        public final void run() {
            goToNextPage();
        }
    };
    /**
     * Index of the shown page; -1 until initExam sets 0, which keeps showSolutionPanel and
     * goToNextPage from acting before pages exist.
     */
    public int currentPosition = -1;

    /**
     * Registers the loading state when a status binding exists; the cast expects that binding to
     * be a StatusController.
     */
    public final void showLoading() {
        StatusTarget target = getBinding();
        if (target != null) {
            ImagePairItem item = new ImagePairItem();
            ((StatusController) target).register(LoadState.LOADING, item);
        }
    }

    /**
     * Zero subject, grade or exam id are left out of the event instead of being sent as 0;
     * viewModel must already be set, as onCreate does.
     */
    public final void logStartEvent() {
        TrackEvent event = TrackEvent.create("mock_test_start");
        MockInfo info = this.params;
        if (info != null) {
            int subject = info.subject;
            if (subject != 0) {
                event.putString("subject", String.valueOf(subject));
            }

            int grade = info.grade;
            if (grade != 0) {
                event.putInt("class", grade);
            }

            long examId = info.examId;
            if (examId != 0L) {
                event.putLong("exam_id", examId);
            }

            // Sent as 1 for a retake and 0 otherwise, whenever params exist.
            event.putInt("is_retest", info.retake ? 1 : 0);
        }

        PracticeTestingViewModel vm = this.viewModel;
        event.putString("mock_id", String.valueOf(vm.getPracticeId()));
        EventReporter.report(this, event);
    }

    /**
     * Starts the countdown only for a loaded section whose position value is positive, using that
     * value as the milliseconds left; zero or less leaves the countdown view untouched.
     */
    public final void startCountDown() {
        Section section = this.examResult;
        if (section != null) {
            Number number = section.position;
            if (number.intValue() <= 0) {
                number = null;
            }
            if (number != null) {
                int finishTime = number.intValue();
                ViewUtils.setVisibility((CountDownView) findCachedView(R.id.fo), View.VISIBLE);
                ((CountDownView) findCachedView(R.id.fo)).setMillisUntilFinished(finishTime);
                final class CountDownFinishCallback extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        ((CountDownView) MockTestingActivity.this.findCachedView(R.id.fo)).cancelTimer();
                        // Time is up: the timer is cancelled, the practice is submitted with the
                        // time since examStartTime and true as the second argument, then the
                        // time-up dialog opens.
                        MockTestingActivity.this.viewModel.submitPractice(SystemClock.elapsedRealtime() - MockTestingActivity.this.examStartTime, true);
                        MockTestingActivity.this.showTimeUpDialog();
                        return Unit.INSTANCE;
                    }

                    public CountDownFinishCallback() {
                        super(0);
                    }
                }
                ((CountDownView) findCachedView(R.id.fo)).setOnFinish(new CountDownFinishCallback());
                ((CountDownView) findCachedView(R.id.fo)).startTimer();
            }
        }
    }

    /**
     * Opens the result page in the in-app browser route, then finishes the activity with
     * RESULT_OK.
     */
    public final void openResultPage() {
        boolean boeEnabled = ServiceRegistry.getService(IDebugService.class).isBoeEnabled();
        String baseUrl = "https://x.homework.example/fe_page/learning/mock_test/result?examRecordId=%s&examId=%s&nextId=%s&isNext=%s&subject=%s&grade=%s&board=%s";
        // With the debug environment switch on, the template is taken from the config service's
        // map instead; a missing entry becomes an empty template.
        if (boeEnabled) {
            baseUrl = (String) ServiceRegistry.getService(IBoeConfigService.class).getUrlMap()
                    .get("https://x.cyrerio.com/fe_page/cyrerio_learning/mock_test/result?examRecordId=%s&examId=%s&nextId=%s&isNext=%s&subject=%s&grade=%s&board=%s");
            if (baseUrl == null) {
                baseUrl = "";
            }
        }
        UserEntity currentUser = ServiceRegistry.getService(IUserService.class).getCurrentUser();
        // Board is 0 when there is no current user.
        int stuBoard = currentUser != null ? currentUser.getStuBoard() : 0;
        RouteBuilder builder = RouteBuilder.createHolder(this, "//common/browser_activity");
        builder.intent.putExtra("intent_key_show_toolbar", false);
        // The seven values fill the template's seven %s slots in order: record id, exam id, next
        // id, is-next, subject, grade, board; %s prints a null record id as the text null.
        Object[] args = new Object[7];
        Section section = this.examResult;
        args[0] = section != null ? Long.valueOf(section.sectionId) : null;
        MockInfo info = this.params;
        args[1] = info != null ? info.examId : 0L;
        args[2] = nextId;
        args[3] = isNext;
        args[4] = info != null ? Integer.valueOf(info.subject) : Integer.valueOf(0);
        args[5] = info != null ? info.grade : 0;
        args[6] = stuBoard;
        String url = String.format(baseUrl, Arrays.copyOf(args, args.length));
        builder.intent.putExtra("url", url);
        builder.open();
        // Finishing right after opening means going back from the opened page does not return to
        // the test.
        finishWithResult(true);
    }

    /**
     * Opens the solution panel for currentPosition. It returns early while the panel is visible,
     * which includes hideSolutionPanel's fade-out, and does nothing for a position outside the
     * loaded items.
     */
    public final void showSolutionPanel() {
        View panel = findCachedView(R.id.x1);
        if (panel != null && panel.getVisibility() == View.VISIBLE) {
            return;
        }
        int position = this.currentPosition;
        if (position >= 0) {
            Section section = this.examResult;
            int topMargin = 0;
            List<PracticeBase> items;
            int size;
            if (section != null && (items = section.items) != null) {
                size = items.size();
            } else {
                size = 0;
            }
            if (position < size) {
                View containerView = findCachedView(R.id.x1);
                if (containerView != null) {
                    // A click listener that does nothing makes the panel consume taps, so they do
                    // not reach the page below it.
                    containerView.setOnClickListener(NoOpClickListener.INSTANCE);
                    containerView.setVisibility(View.VISIBLE);
                    ImageView backIcon = (ImageView) containerView.findViewById(R.id.a1l);
                    if (backIcon != null) {
                        final class ImageTapCallback extends Lambda implements Function1 {
                            @Override
                            public Object invoke(Object it) {
                                MockTestingActivity.this.hideSolutionPanel();
                                return Unit.INSTANCE;
                            }

                            public ImageTapCallback() {
                                super(1);
                            }
                        }
                        // Tapping the icon hides the panel again; the click is wrapped by the
                        // event reporter.
                        ViewUtils.setAlphaOnPress(backIcon, EventReporter.wrapClickListener(new ImageTapCallback()));
                    }
                    Section current = this.examResult;
                    if (current != null) {
                        List<PracticeBase> currentItems = current.items;
                        if (currentItems != null) {
                            PracticeBase item = currentItems.get(this.currentPosition);
                            if (item != null) {
                                LinearLayout.LayoutParams params;
                                // Choice items hide the R.id.vy block and drop the top margin;
                                // other items show it with their cover text and a 24 dp margin,
                                // e.g. density 3 gives 24 × 3 + 0.5 = 72.5, truncated to 72 px.
                                if (item instanceof ChoicePractice) {
                                    ViewUtils.setVisibility((LinearLayout) containerView.findViewById(R.id.vy), View.GONE);
                                    ViewGroup.LayoutParams layoutParams = ((LinearLayout) containerView.findViewById(R.id.x0))
                                            .getLayoutParams();
                                    params = (LinearLayout.LayoutParams) (!(layoutParams instanceof LinearLayout.LayoutParams)
                                            ? null : layoutParams);
                                    if (params != null) {
                                        params.topMargin = topMargin;
                                    }
                                } else {
                                    ViewUtils.setVisibility((LinearLayout) containerView.findViewById(R.id.vy), View.VISIBLE);
                                    ((LaTeXtView) containerView.findViewById(R.id.vx)).setLaTeXText(item.cover);
                                    ViewGroup.LayoutParams layoutParams = ((LinearLayout) containerView.findViewById(R.id.x0))
                                            .getLayoutParams();
                                    params = (LinearLayout.LayoutParams) (!(layoutParams instanceof LinearLayout.LayoutParams)
                                            ? null : layoutParams);
                                    if (params != null) {
                                        topMargin = (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 24 + 0.5F);
                                        params.topMargin = topMargin;
                                    }
                                }
                                ((LaTeXtView) containerView.findViewById(R.id.wz)).setLaTeXText(item.subtitle);
                            }
                        }
                    }
                    View content = containerView.findViewById(R.id.vu);
                    if (content != null) {
                        // The content is sized to contentHeight and slides up from that offset to
                        // 0 over 200 ms while the whole panel fades in.
                        int height = content.getLayoutParams().height = this.contentHeight;
                        TranslateAnimation translate = new TranslateAnimation(0.0F, 0.0F, height * 1.0F, 0.0F);
                        translate.setInterpolator(new AccelerateDecelerateInterpolator());
                        translate.setDuration(200L);
                        content.startAnimation(translate);
                    }
                    AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
                    fadeIn.setDuration(200L);
                    containerView.startAnimation(fadeIn);
                }
            }
        }
    }

    /**
     * Returns record id, exam id, item count, correct count and subject to the caller, with
     * RESULT_OK on success and RESULT_CANCELED otherwise. A missing section or params gives 0,
     * except subject, which is then null.
     */
    public final void finishWithResult(boolean success) {
        Intent intent = new Intent();
        Section section = this.examResult;
        intent.putExtra("exam_record_id", section != null ? section.sectionId : 0L);
        MockInfo info = this.params;
        intent.putExtra("exam_id", info != null ? info.examId : 0L);
        Section current = this.examResult;
        List<PracticeBase> items;
        int size;
        if (current != null && (items = current.items) != null) {
            size = items.size();
        } else {
            size = 0;
        }
        intent.putExtra("total", size);
        // Reads the correct count from viewModel, which must be set.
        intent.putExtra("correct", this.viewModel.countCorrect());
        MockInfo currentInfo = this.params;
        intent.putExtra("subject", currentInfo != null ? Integer.valueOf(currentInfo.subject) : null);
        if (!success) {
            setResult(Activity.RESULT_CANCELED, intent);
        } else {
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Logs a solution click for the item at position; a position out of range or a null item logs
     * nothing.
     */
    public final void logSolutionClick(int position) {
        Section section = this.examResult;
        if (section != null) {
            List<PracticeBase> items = section.items;
            if (items != null) {
                if (position < 0 || items.size() <= position) {
                    items = null;
                }

                if (items != null) {
                    PracticeBase item = items.get(position);
                    if (item != null) {
                        long itemId = item.id;
                        TrackEvent event = TrackEvent.create("mock_solution_click");
                        MockInfo info = this.params;
                        if (info != null) {
                            int subject = info.subject;
                            if (subject != 0) {
                                event.putString("subject", String.valueOf(subject));
                            }

                            int grade = info.grade;
                            if (grade != 0) {
                                event.putInt("class", grade);
                            }

                            long examId = info.examId;
                            if (examId != 0L) {
                                event.putLong("exam_id", examId);
                            }
                        }

                        PracticeTestingViewModel vm = this.viewModel;
                        event.putString("mock_id", String.valueOf(vm.getPracticeId()));
                        event.putString("item_id", String.valueOf(itemId));
                        EventReporter.report(this, event);
                    }
                }
            }
        }
    }

    /**
     * Logs the end of a test. ExitAction passes false and false, onResultChoice passes true with
     * onTime false for outcome 1 and true for outcome 2.
     */
    public final void logFinishEvent(boolean finished, boolean onTime) {
        TrackEvent event = TrackEvent.create("mock_test_finish");
        MockInfo info = this.params;
        if (info != null) {
            int subject = info.subject;
            if (subject != 0) {
                event.putString("subject", String.valueOf(subject));
            }

            int grade = info.grade;
            if (grade != 0) {
                event.putInt("class", grade);
            }

            long examId = info.examId;
            if (examId != 0L) {
                event.putLong("exam_id", examId);
            }

            event.putInt("is_retest", info.retake ? 1 : 0);
        }

        event.putInt("is_finish", finished ? 1 : 0);
        event.putInt("is_ontime", onTime ? 1 : 0);
        PracticeTestingViewModel vm = this.viewModel;
        event.putString("mock_id", String.valueOf(vm.getPracticeId()));

        int count;
        Section section = this.examResult;
        List<PracticeBase> items;
        if (section != null && (items = section.items) != null) {
            count = items.size();
        } else {
            count = 0;
        }

        // Answered count is the item total minus the unanswered ones, e.g. 20 items with 5
        // unanswered sends 15.
        event.putInt("finish_num", count - this.viewModel.getUnansweredIndices().size());
        // Integer division truncates, e.g. 95,400 ms is sent as 95; callers bring elapsedTime up
        // to date before calling.
        event.putInt("duration", (int) (this.elapsedTime / 1000));
        EventReporter.report(this, event);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hx;
    }

    @Override
    public View getRootView() {
        return (ViewPager) findCachedView(R.id.x9);
    }

    /**
     * Gives the status layer a provider that only supplies R.drawable.st.
     */
    @Override
    public DrawableProvider getBindingConfig() {
        return new PlaceholderImageProvider();
    }

    /**
     * Does nothing unless the panel is visible. It slides the content down by contentHeight and
     * fades the panel over 200 ms, and sets it GONE only when the fade ends, so the panel still
     * counts as visible meanwhile.
     */
    public final void hideSolutionPanel() {
        View panel = findCachedView(R.id.x1);
        if (panel != null && panel.getVisibility() == View.VISIBLE) {
            View containerView = findCachedView(R.id.x1);
            if (containerView != null) {
                View content = containerView.findViewById(R.id.vu);
                if (content != null) {
                    int height = content.getLayoutParams().height = this.contentHeight;
                    TranslateAnimation translate = new TranslateAnimation(0.0F, 0.0F, 0.0F, height * 1.0F);
                    translate.setInterpolator(new AccelerateDecelerateInterpolator());
                    translate.setDuration(200L);
                    content.startAnimation(translate);
                }

                AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
                fadeOut.setDuration(200L);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        View view = findCachedView(R.id.x1);
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                    }
                });
                containerView.startAnimation(fadeOut);
            }
        }
    }

    /**
     * Opens the feedback choice dialog for the current question, skipped once the fragment manager
     * has saved its state, since showing a fragment then would throw. The index is captured now,
     * so paging behind the dialog does not change which question the feedback goes to.
     */
    public final void showSubmitDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            fragmentManager = null;
        }
        if (fragmentManager != null) {
            int questionIndex = this.currentPosition;
            ChoiceDialog dialog = new ChoiceDialog();
            dialog.setTitleText(BaseApplication.Companion.getInstance().getString(R.string.u3));
            dialog.setLeftText(BaseApplication.Companion.getInstance().getString(R.string.u1));
            dialog.setRightText(BaseApplication.Companion.getInstance().getString(R.string.tz));
            dialog.setItemClickCallback(new SaveAnswerAction(dialog, questionIndex, this));
            dialog.setDismissCallback(new ResetDialogFlagAction(questionIndex, this));
            dialog.show(fragmentManager, "");
        }
    }

    public final void showErrorState() {
        AppUtils.showRetryError(this, null, 1, null);
    }

    /**
     * Shown on back press: the positive button keeps the test through DismissAction, the negative
     * one exits through ExitAction.
     */
    public final void showQuitDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setCancelable(true);
        final class QuitDismissCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MockTestingActivity.this.isDialogShowing = false;
                return Unit.INSTANCE;
            }

            public QuitDismissCallback() {
                super(0);
            }
        }
        dialog.setDismissCallback(new QuitDismissCallback());
        FragmentManager fragmentManager = getSupportFragmentManager();
        dialog.setTitle(BaseApplication.Companion.getInstance().getString(R.string.sy),
                Integer.valueOf(R.string.sw), null);
        dialog.setPositiveButton(Integer.valueOf(R.string.sm), null, new DismissAction(dialog));
        dialog.setNegativeButton(Integer.valueOf(R.string.sx), null, new ExitAction(dialog, this));
        dialog.show(fragmentManager, "");
    }

    /**
     * Records when loading began and shows the loading state; onExamLoaded measures its minimum
     * wait from this time.
     */
    public final void markLoadStart() {
        this.loadStartTime = SystemClock.elapsedRealtime();
        AppUtils.showRetryLoading(this, null, 1, null);
    }

    /**
     * Builds the submit confirmation, whose message either says every question is answered or
     * lists the unanswered ones.
     */
    public final void showSubmitConfirm() {
        String message;
        if (viewModel.isAllAnswered()) {
            message = BaseApplication.Companion.getInstance().getResources().getString(R.string.uo);
        } else {
            Resources resources = BaseApplication.Companion.getInstance().getResources();
            Object[] args = new Object[1];
            Iterable indices = viewModel.getUnansweredIndices();
            Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
            // Unanswered questions are listed by their one-based number
            for (Number index : (Iterable<Number>) indices) {
                collection.add(index.intValue() + 1);
            }
            // A limit of -1 lists every number, e.g. unanswered indices 0 and 3 give the text 1,
            // 4.
            args[0] = CollectionsKt.joinToString(collection, ", ", "", "", -1, "...", null);
            message = resources.getString(R.string.pt, args);
        }

        ConfirmDialog pop = new ConfirmDialog();
        pop.setCancelable(true);
        FragmentManager manager = getSupportFragmentManager();
        pop.setTitle(BaseApplication.Companion.getInstance().getString(R.string.uq), null, message);
        // The positive button keeps testing; the negative one submits through TimeUpAction.
        pop.setPositiveButton(Integer.valueOf(R.string.sm), null, new CancelAction(pop));
        pop.setNegativeButton(Integer.valueOf(R.string.up), null,
                new TimeUpAction(pop, this, message));
        pop.show(manager, "");
        // Kept so showTimeUpDialog can close it if time runs out while it is open.
        this.submitDialog = pop;
    }

    /**
     * Creates the loading dialog once; every later dismissal, including the one in onResultChoice,
     * cancels the view model's submit job.
     */
    public final void showLoadingDialog() {
        if (this.loadingDialog == null) {
            LoadingDialog created = new LoadingDialog(this);
            created.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    viewModel.cancelSubmitJob();
                }
            });
            this.loadingDialog = created;
        }

        BaseDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Shows the time-up dialog, or, if the fragment state is saved, defers it through
     * pendingResumeDialog so onResume can try again.
     */
    public final void showTimeUpDialog() {
        if (getSupportFragmentManager().isStateSaved()) {
            this.pendingResumeDialog = true;
        } else {
            DialogFragment fragment = this.submitDialog;
            if (fragment != null) {
                // Only a submit confirmation that is visible, added and resumed is closed.
                if (!(fragment.isVisible() && fragment.isAdded() && fragment.isResumed())) {
                    fragment = null;
                }
                if (fragment != null) {
                    fragment.dismiss();
                }
            }

            this.pendingResumeDialog = false;
            MessageDialog dialog = new MessageDialog();
            // Not cancelable, so the user has to pick one of the two buttons.
            dialog.setCancelable(false);
            final class TimeUpDismissCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    MockTestingActivity activity = MockTestingActivity.this;
                    activity.isDialogShowing = false;
                    activity.submitDialog = null;
                    return Unit.INSTANCE;
                }

                public TimeUpDismissCallback() {
                    super(0);
                }
            }
            dialog.setDismissCallback(new TimeUpDismissCallback());
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialog.setTitle(Integer.valueOf(R.string.pu), null);
            // Positive opens the result page, negative reloads the practice; both are
            // ConfirmAction kinds sharing this dialog.
            dialog.setPositiveButton(Integer.valueOf(R.string.g9), null,
                    new ConfirmAction(0, dialog, this));
            dialog.setNegativeButton(Integer.valueOf(R.string.a4y), null,
                    new ConfirmAction(1, dialog, this));
            dialog.show(fragmentManager, "");
        }
    }

    /**
     * Advances one page only when a next page exists; e.g. at position 4 of 5 pages next is 5, not
     * below 5, so nothing changes.
     */
    public final void goToNextPage() {
        int next = this.currentPosition + 1;
        ViewPager viewPager = (ViewPager) findCachedView(R.id.x9);
        PagerAdapter adapter;
        int count;
        if (viewPager != null && (adapter = viewPager.getAdapter()) != null) {
            count = adapter.getCount();
        } else {
            count = 0;
        }

        if (next < count) {
            // currentPosition is raised before setCurrentItem; onPageSelected then sets it again
            // to the same value.
            ++this.currentPosition;
            ((ViewPager) findCachedView(R.id.x9)).setCurrentItem(this.currentPosition);
        }
    }

    /**
     * Sets up the bottom bar, the solution button and the tip for the selected page, and closes an
     * open solution panel.
     */
    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        hideSolutionPanel();
        int current = currentPosition;
        Section section = examResult;
        List<PracticeBase> items;
        int size;
        if (section != null && (items = section.items) != null) {
            size = items.size();
        } else {
            size = 0;
        }

        // On the last page the next button gives way to the submit button; with no items size - 1
        // is -1, so no page matches.
        if (current == size - 1) {
            TextView nextButton = (TextView) findCachedView(R.id.uh);
            if (nextButton != null) {
                ViewUtils.setVisibility(nextButton, View.GONE);
            }

            TextView submitButton = (TextView) findCachedView(R.id.a2o);
            if (submitButton != null) {
                ViewUtils.setVisibility(submitButton, View.VISIBLE);
            }
        } else {
            TextView nextButton = (TextView) findCachedView(R.id.uh);
            if (nextButton != null) {
                ViewUtils.setVisibility(nextButton, View.VISIBLE);
            }

            TextView submitButton = (TextView) findCachedView(R.id.a2o);
            if (submitButton != null) {
                ViewUtils.setVisibility(submitButton, View.GONE);
            }
        }

        Section currentSection = examResult;
        List<PracticeBase> currentItems;
        PracticeBase item;
        if (currentSection != null && (currentItems = currentSection.items) != null) {
            item = CollectionsKt.getOrNull(currentItems, position);
        } else {
            item = null;
        }
        // Choice items show R.id.d6 and the tip; the tip task is posted after 4 s only while the
        // stored flag mock_test_subject_tip is true, which is its default.
        if (item instanceof ChoicePractice) {
            ViewUtils.setVisibility(findCachedView(R.id.d6), View.VISIBLE);
            ViewUtils.setVisibility((LinearLayout) findCachedView(R.id.a1n), View.VISIBLE);
            if (KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.getBoolean("mock_test_subject_tip", true)) {
                if (pendingSubjectTip == null) {
                    pendingSubjectTip = new HideViewRunnable(this);
                }
                Handler handler = BaseApplication.Companion.getMainHandler();
                // The same task object is reused and posted again on each such selection.
                handler.postDelayed(pendingSubjectTip, 4000L);
            } else {
                ViewUtils.setVisibility((LinearLayout) findCachedView(R.id.a1n), View.GONE);
            }

            ((LinearLayout) findCachedView(R.id.cj))
                    .setPadding((int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 16 + 0.5F), 0, 0, 0);
        } else {
            // Other items hide both and use 24 dp left and 32 dp right padding, the same as
            // onCreate sets.
            ViewUtils.setVisibility(findCachedView(R.id.d6), View.GONE);
            ViewUtils.setVisibility((LinearLayout) findCachedView(R.id.a1n), View.GONE);
            ((LinearLayout) findCachedView(R.id.cj))
                    .setPadding((int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 24 + 0.5F), 0,
                    (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 32 + 0.5F), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Sets up the panel height, toolbar and view model, then starts loading; the page content
     * arrives later through onExamLoaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Trace markers bracket onCreate; the matching end call is its last line.
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.testing.MockTestingActivity", "onCreate", true);
        setActivityTransType(2);
        super.onCreate(savedInstanceState);
        // Solution panel height: two thirds of the screen, less the activity inset and the status bar
        int panelHeight = DisplayHelper.getScreenHeight(this) * 2 / 3 - DisplayHelper.getActivityInset(this);
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // E.g. a 1920 px screen with no inset and a 72 px status bar gives 1920 × 2 / 3 = 1280,
        // less 72, so 1208; a missing status bar dimen subtracts 0.
        this.contentHeight = panelHeight - (statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0);
        showLoading();
        CommonToolBar toolBar = (CommonToolBar) findCachedView(R.id.x5);
        if (toolBar != null) {
            toolBar.setLeftIconClick(new MockTestingAction(0, this));
            toolBar.setRightTextClick(new MockTestingAction(1, this));
        }

        // A missing extra gives exam id 0; an id the repository does not know gets a default
        // ExamInfo built from the id.
        long examId = getIntent().getLongExtra("exam_id", 0L);
        ExamInfo examInfo = MockTestRepository.Companion.getInstance().getPracticeById(examId);
        if (examInfo == null) {
            examInfo = new ExamInfo(examId, 0, 0, false, 14);
        }

        nextId = getIntent().getLongExtra("next_id", examId);
        isNext = getIntent().getIntExtra("is_next", 0);

        this.params = new MockInfo(examId, 0L, examInfo.subject, examInfo.grade, examInfo.attempted);
        // ViewModelProvider scopes the view model to this activity; loading starts right after the
        // subject is set.
        this.viewModel = new ViewModelProvider(this).get(MockTestDataFactory.class);
        PracticeTestingViewModel vm = this.viewModel;
        MockInfo info = this.params;
        vm.setSubject(info, 0L);
        this.viewModel.loadPractice();
        // These observers are tied to this activity's lifecycle; the next-question and
        // submit-result ones are wrapped in ConsumableObserver.
        this.viewModel.getTestState().observe(this, new MockTestEventObserver(this));
        this.viewModel.getNextQuestion().observe(this, new ConsumableObserver(new PostDelayedAction(this)));
        this.viewModel.getSubmitResult().observe(this, new ConsumableObserver(new SubmitResultHandler(this)));
        ((LinearLayout) findCachedView(R.id.cj))
                .setPadding((int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 24 + 0.5F), 0,
                (int) (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 32 + 0.5F), 0);
        // R.id.cy and R.id.d6 start hidden; onPageSelected shows d6 again for choice items.
        ViewUtils.setVisibility(findCachedView(R.id.cy), View.GONE);
        ViewUtils.setVisibility(findCachedView(R.id.d6), View.GONE);
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.testing.MockTestingActivity", "onCreate", false);
    }

    /**
     * Stores the section and starts the countdown and pages once at least two seconds have passed
     * since markLoadStart.
     */
    public final void onExamLoaded(final Section section) {
        this.examResult = section;
        // The loading state stays visible for at least two seconds
        long delay = 2000L - (SystemClock.elapsedRealtime() - this.loadStartTime);
        // E.g. loading that took 600 ms leaves 1,400 ms to wait; a load of 2,500 ms gives a
        // negative delay and starts at once.
        if (delay <= 0L) {
            startCountDown();
            initExam(section);
        } else {
            Runnable task = new Runnable() {
                @Override
                public final void run() {
                    startCountDown();
                    initExam(section);
                }
            };
            BaseApplication.Companion.getMainHandler().postDelayed(task, delay);
            // Kept so onDestroy can remove the task if the activity closes first.
            this.pendingLoadTask = task;
        }
    }

    public final void initExam(Section section) {
        // Both clocks start here, after any minimum loading wait.
        this.examStartTime = SystemClock.elapsedRealtime();
        this.resumeTime = SystemClock.elapsedRealtime();
        // An empty section shows the empty state but still wires the buttons and logs the start
        // below.
        if (section.items.isEmpty()) {
            AppUtils.showRetryEmpty(this, null, 1, null);
        } else {
            StatusTarget target = getBinding();
            if (target != null) {
                ((StatusController) target).restore();
            }

            List fragments = new ArrayList<>();
            int total = section.items.size();
            int count = section.items.size();
            // Each SinglePractice or ChoicePractice item gets a fragment with its item index and
            // the full item count; items of other types get no page.
            for (int index = 0; index < count; index++) {
                PracticeBase item = section.items.get(index);
                BaseFragment fragment;
                if (item instanceof SinglePractice) {
                    fragment = MockTestQuestionFragment.Companion.newInstance(index, total, section.sectionId, true);
                } else {
                    if (!(item instanceof ChoicePractice)) {
                        continue;
                    }
                    fragment = MockTestFragment.Companion.newInstance(index, total, section.sectionId, true);
                }
                fragments.add(fragment);
            }

            this.currentPosition = 0;
            ViewPager pager = (ViewPager) findCachedView(R.id.x9);
            if (pager != null) {
                pager.setAdapter(new PracticePagerAdapter(getSupportFragmentManager(), fragments));
            }

            ViewPager limitPager = (ViewPager) findCachedView(R.id.x9);
            if (limitPager != null) {
                // Keeping every page offscreen means no question fragment is destroyed while the
                // user pages.
                limitPager.setOffscreenPageLimit(fragments.size());
            }

            ViewPager listenedPager = (ViewPager) findCachedView(R.id.x9);
            if (listenedPager != null) {
                listenedPager.addOnPageChangeListener(this);
            }

            // Called directly so the first page gets its buttons and tip set up, as the listener
            // was only attached just above.
            onPageSelected(this.currentPosition);
        }

        TextView nextButton = (TextView) findCachedView(R.id.uh);
        if (nextButton != null) {
            nextButton.setOnClickListener(EventReporter.wrapClickListener(new ButtonClickHandler(0, this)));
        }

        TextView submitButton = (TextView) findCachedView(R.id.a2o);
        if (submitButton != null) {
            submitButton.setOnClickListener(EventReporter.wrapClickListener(new ButtonClickHandler(1, this)));
        }

        View solutionButton = findCachedView(R.id.d6);
        if (solutionButton != null) {
            ViewUtils.setAlphaOnPress(solutionButton, EventReporter.wrapClickListener(new ButtonClickHandler(2, this)));
        }

        logStartEvent();
    }

    @Override
    public String enterEventName() {
        return "page_show";
    }

    /**
     * Looks a view up once and keeps it in viewCache; a null result is stored but reads as a miss,
     * so the lookup repeats on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Handles a submit outcome: it closes the loading dialog, adds the span since resumeTime to
     * elapsedTime and restarts the span. Outcome 1 logs a finished test not on time and stays; 2
     * logs a finished, on-time test and opens the result page; any other value shows the
     * R.string.a_m toast.
     */
    public final void onResultChoice(int choice) {
        BaseDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        long previous = elapsedTime;
        elapsedTime = SystemClock.elapsedRealtime() - resumeTime + previous;
        resumeTime = SystemClock.elapsedRealtime();
        switch (choice) {
            case 1:
                logFinishEvent(true, false);
                return;
            case 2:
                logFinishEvent(true, true);
                openResultPage();
                return;
            default:
                ToastUtils toast = ToastUtils.instance;
                LogBuilder.showToast(BaseApplication.Companion, R.string.a_m, toast);
        }
    }

    /**
     * Creates the page info on first call and returns the same one afterwards.
     */
    @Override
    public PageInfo getPageInfo() {
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("mock_test_list"));
        }

        return getCurPageInfo();
    }

    @Override
    public void onRetry() {
        this.viewModel.retry();
    }

    /**
     * Back never closes the test directly; it asks through the quit dialog.
     */
    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    /**
     * Stops the countdown and unschedules the next-page, tip and delayed-start tasks so none of
     * them runs after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownView countDownView = (CountDownView) findCachedView(R.id.fo);
        if (countDownView != null) {
            countDownView.cancelTimer();
        }

        BaseApplication.Companion.getMainHandler().removeCallbacks(this.nextPageTask);
        Runnable subjectTip = this.pendingSubjectTip;
        if (subjectTip != null) {
            BaseApplication.Companion.getMainHandler().removeCallbacks(subjectTip);
        }

        Runnable loadTask = this.pendingLoadTask;
        if (loadTask != null) {
            BaseApplication.Companion.getMainHandler().removeCallbacks(loadTask);
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.testing.MockTestingActivity", "onResume", true);
        super.onResume();
        // Shows a time-up dialog that was deferred while the state was saved.
        if (this.pendingResumeDialog) {
            showTimeUpDialog();
        }

        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.testing.MockTestingActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts a new timed span.
        this.resumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onStop() {
        super.onStop();
        long previous = this.elapsedTime;
        // Adds the span that ends here, e.g. resumeTime at 10,000 ms and a stop at 70,000 ms adds
        // 60,000.
        this.elapsedTime = SystemClock.elapsedRealtime() - this.resumeTime + previous;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.mocktest.testing.MockTestingActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
