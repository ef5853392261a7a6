/*
 * Runs a practice session over a list of questions. It reads the practice type and ids from the
 * launching Intent, asks MockTestViewModel to load a Section, and shows one question fragment per
 * supported item in a ViewPager. View-model results reach the activity through observers
 * registered in onCreate, each constructed with this activity. Time on screen is summed into
 * durationMs from resumeTime and sent with the start and finish tracking events. The slide-up
 * feedback panel, the auto-submitting countdown and the quit, exit and submit dialogs share
 * currentIndex and isDialogShowing, and the caller gets correct and total counts through
 * setResult.
 */
package com.fenrozo.business.practice.similar.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import tracking.report.EventReporter;
import app.homework.solve.R;
import loadstatus.config.DrawableProvider;
import loadstatus.view.LoadState;
import loadstatus.view.StatusController;
import loadstatus.view.StatusTarget;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import app.base.page.BaseFragment;
import app.base.ui.binding.BaseBindingActivity;
import app.practice.base.PracticeTestingViewModel;
import app.practice.model.ChoicePractice;
import app.practice.model.PracticeBase;
import app.practice.model.Section;
import app.practice.model.SinglePractice;
import app.zenrilio.select.ConsumableObserver;
import app.practice.pager.PracticePagerAdapter;
import app.practice.similar.ExamSimilarRepository;
import app.practice.similar.ItemSimilarRepository;
import app.practice.similar.testing.ChoiceQuestionFragment;
import app.practice.similar.testing.MockQuestionFragment;
import app.practice.similar.testing.MockTestViewModel;
import app.practice.similar.testing.SimilarPractice;
import app.practice.similar.testing.RefreshScheduler;
import app.practice.similar.testing.SubmitResultListener;
import app.practice.similar.testing.TestStateObserver;
import app.practice.option.ChoiceDialog;
import app.practice.option.ImagePairItem;
import app.common.result.JsonUtils;
import app.base.BaseApplication;
import app.util.AppUtils;
import app.util.DisplayHelper;
import app.view.effect.ViewUtils;
import app.homework.dialog.ConfirmDialog;
import app.homework.dialog.MessageDialog;
import com.outline.text.builder.LogBuilder;
import app.router.RouteBuilder;
import app.view.effect.ViewUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.edu.ev.latex.android.LaTeXtView;
import com.fenrozo.business.practice.view.CountDownView;
import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import unnamed.SimilarTestingActivityAction;

/**
 * showPractice registers this activity as its own page-change listener, so onPageSelected keeps
 * currentIndex and the next/submit buttons in step with swipes.
 */
public final class SimilarTestingActivity extends BaseBindingActivity implements ViewPager.OnPageChangeListener {

    /**
     * Static entry point; LaunchHelper.launch writes exactly the extras that onCreate reads back.
     */
    public static final LaunchHelper Companion = new LaunchHelper(null);

    /**
     * Dismissed in onSubmitFinished when non-null.
     */
    public LoadingDialog loadingDialog;

    // 服务器返回的题目
    public Section practice;
    // 当前题目在列表中的位置
    public int currentIndex = -1;
    /**
     * Cleared by the dismiss callbacks of the submit, quit and exit dialogs.
     */
    public boolean isDialogShowing;
    /**
     * Set in startRequest; onPracticeLoaded measures the 2-second minimum loading display from
     * this moment.
     */
    public long requestTime;
    /**
     * From the "type" extra. 1 checks the exam repository cache and is reported as "weak", 2
     * checks the item repository cache and is reported as "similar", and any other value finishes
     * the activity in onCreate.
     */
    public int practiceType;
    // 交卷后跳转至结果页时传递的参数，记录停留此页面的时间
    public long durationMs;
    /**
     * Start of the current timing span, set in onStart and showPractice; the span is added to
     * durationMs in onStop, onSubmitFinished and QuitConfirmAction.
     */
    public long resumeTime;
    /**
     * Set when the questions are shown; submitPractice receives elapsedRealtime minus this value.
     */
    public long questionStartTime;
    // 为 true 时按题目限时倒计时
    public boolean timerEnabled;

    /**
     * 1 when the repository cache already held an entry for request_id at creation, else 0; sent
     * as is_retest in both tracking events.
     */
    public int isRetest;
    // 反馈面板的高度，也是其滑入滑出的距离
    public int slideDistance;
    /**
     * Created lazily by findViewCached; a null lookup result is stored too, and because get then
     * returns null, that id is looked up again on the next call.
     */
    public HashMap viewCache;
    // 进入下一题
    public final Runnable nextPageRunnable = new Runnable() {
        @Override
        public final void run() {
            goToNextPage();
        }
    };
    // 题目加载完成后延迟展示的任务，页面销毁时需要移除
    public Runnable delayedLoadAction;

    /**
     * Created in onCreate only after the practice type is accepted; it loads the Section, counts
     * correct answers and takes submissions.
     */
    public MockTestViewModel viewModel;
    /**
     * Ids and codes from the Intent; both tracking events copy each field only when it is
     * non-zero.
     */
    public SimilarPractice practiceParams;

    @Override
    public int getLayoutResId() {
        return R.layout.hx;
    }

    @Override
    public DrawableProvider getBindingConfig() {
        return new LoadingStatusConfig();
    }

    @Override
    public View getRootView() {
        // The pager is also the root view given to the base binding activity.
        return (ViewPager) this.findViewCached(R.id.x9);
    }

    @Override
    public PageInfo getPageInfo() {
        // The page info is created once and then reused from the base class.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("practice_list"));
        }
        return getCurPageInfo();
    }

    @Override
    public void onPageSelected(int position) {
        // Both swipes and goToNextPage land here. The open feedback panel is hidden because its
        // text belongs to the previous question's index.
        this.currentIndex = position;
        this.hideFeedback();
        // On the last page next is hidden and submit is shown, otherwise the reverse; with 5
        // items, index 4 shows submit. With no Section the size counts as 0, so the last index is
        // -1 and no page matches.
        if (this.currentIndex == (practice == null || practice.items == null ? 0 : practice.items.size()) - 1) {
            TextView nextBtn = (TextView) this.findViewCached(R.id.uh);
            if (nextBtn != null) {
                ViewUtils.setVisibility(nextBtn, View.GONE);
            }
            TextView submitBtn = (TextView) this.findViewCached(R.id.a2o);
            if (submitBtn != null) {
                ViewUtils.setVisibility(submitBtn, View.VISIBLE);
            }
        } else {
            TextView nextBtn = (TextView) this.findViewCached(R.id.uh);
            if (nextBtn != null) {
                ViewUtils.setVisibility(nextBtn, View.VISIBLE);
            }
            TextView submitBtn = (TextView) this.findViewCached(R.id.a2o);
            if (submitBtn != null) {
                ViewUtils.setVisibility(submitBtn, View.GONE);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.testing.SimilarTestingActivity", "onCreate", true);
        this.setActivityTransType(2);
        super.onCreate(bundle);

        // Panel height is two thirds of the screen minus the navigation bar and, below, the status
        // bar: a 2400 px screen with a 130 px navigation bar and an 80 px status bar gives 1600 -
        // 130 - 80 = 1390.
        slideDistance = ((DisplayHelper.getScreenHeight(this) * 2) / 3) - DisplayHelper.getNavigationBarHeight(this);
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension doesn't exist, and then nothing is
        // subtracted.
        slideDistance -= identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;

        // 设置加载状态
        StatusTarget statusTarget = this.getBinding();
        // The binding is used as a StatusController to register an ImagePairItem for the LOADING
        // state.
        if (statusTarget != null) {
            ImagePairItem item = new ImagePairItem();
            ((StatusController) statusTarget).register(LoadState.LOADING, item);
        }

        CommonToolBar bar = (CommonToolBar) this.findViewCached(R.id.x5);
        if (bar != null) {
            // Toolbar taps go to SimilarTestingActivityAction with kinds 0 and 1 on this activity.
            bar.setLeftIconClick(new SimilarTestingActivityAction(0, this));
            bar.setRightTextClick(new SimilarTestingActivityAction(1, this));
        }

        // These are the extras written by LaunchHelper.launch; any that are missing default to 0.
        this.practiceType = getIntent().getIntExtra("type", 0);
        int grade = getIntent().getIntExtra("grade", 0);
        int subject = getIntent().getIntExtra("subject", 0);
        int board = getIntent().getIntExtra("board", 0);
        long requestId = getIntent().getLongExtra("request_id", 0L);
        long examId = getIntent().getLongExtra("exam_id", 0L);
        long stuExamId = getIntent().getLongExtra("exam_record_id", 0L);
        // Type 1 also uses request_id as the exam record id, replacing the exam_record_id extra;
        // type 2 keeps both as passed.
        switch (this.practiceType) {
            case 1:
                this.isRetest = ExamSimilarRepository.getInstance().practiceCache.get(
                        Long.valueOf(requestId)) == null ? 0 : 1;
                stuExamId = requestId;
                break;
            case 2:
                this.isRetest = ItemSimilarRepository.getInstance().practiceCache.get(
                        Long.valueOf(requestId)) == null ? 0 : 1;
                break;
            default: // 未知类型
                // Unknown types finish at once and skip view-model setup, so viewModel stays null
                // for this instance; the end trace is emitted before returning.
                this.finish();
                ViewUtils.setVisibility(findViewCached(R.id.cy), View.GONE);
                ActivityAgent.onTrace("com.fenrozo.business.practice.similar.testing.SimilarTestingActivity", "onCreate", false);
                return;
        }
        this.practiceParams = new SimilarPractice(requestId, examId, stuExamId, subject, grade, board);
        // 获取viewModel
        this.viewModel = new ViewModelProvider(this).get(MockTestViewModel.class);
        viewModel.setMode(this.practiceType);
        PracticeTestingViewModel baseViewModel = viewModel;
        baseViewModel.setSubject(this.practiceParams, 0L);
        // Loading starts before the observers are attached; LiveData still delivers its latest
        // value once observe is called.
        viewModel.loadPractice();

        viewModel.getTestState().observe(this, new TestStateObserver(this));
        // Next-question and submit results pass through ConsumableObserver, while the test state
        // is observed directly.
        viewModel.getNextQuestion().observe(this, new ConsumableObserver(new RefreshScheduler(this)));
        viewModel.getSubmitResult().observe(this, new ConsumableObserver(new SubmitResultListener(this)));

        ViewUtils.setVisibility(this.findViewCached(R.id.cy), View.GONE);
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.testing.SimilarTestingActivity", "onCreate", false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens a timing span each time the activity becomes visible; onStop closes it.
        this.resumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.testing.SimilarTestingActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.testing.SimilarTestingActivity", "onResume", false);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only opens the quit confirmation.
        showQuitDialog();
    }

    @Override
    public void onRetry() {
        viewModel.retry();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the visible span: started at 10 000 ms and stopped at 70 000 ms adds 60 000 ms.
        this.durationMs += SystemClock.elapsedRealtime() - this.resumeTime;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.practice.similar.testing.SimilarTestingActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Returns the cached view for resId when one is stored, otherwise looks it up with
     * findViewById and stores the result.
     */
    public View findViewCached(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cache = (View) this.viewCache.get(resId);
        if (cache == null) {
            cache = this.findViewById(resId);
            this.viewCache.put(resId, cache);
        }
        return cache;
    }

    public static final class LaunchHelper {
        /**
         * Only Companion is created, with a null marker.
         */
        public LaunchHelper(DefaultConstructorMarker marker) {
        }

        /**
         * A non-null requestCode opens the route for a result, so the Intent built in
         * setResultAndFinish reaches the caller; otherwise the route is opened plainly.
         */
        public final void launch(Activity activity, int type, int subject, int grade, int board, long examId, long stuExamId, long requestId, Integer requestCode) {
            RouteBuilder holder = RouteBuilder.createHolder(activity, "//practice/mock_similar");
            holder.intent.putExtra("type", type);
            holder.intent.putExtra("request_id", requestId);
            holder.intent.putExtra("grade", grade);
            holder.intent.putExtra("subject", subject);
            holder.intent.putExtra("board", board);
            holder.intent.putExtra("exam_id", examId);
            holder.intent.putExtra("exam_record_id", stuExamId);
            if (requestCode != null) {
                holder.openForResult(requestCode.intValue());
            } else {
                holder.open();
            }
        }
    }

    /**
     * 交卷完成，跳转至结果页
     */
    public final void onSubmitFinished() {
        BaseDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Closes the timing span before reporting, because reportFinishEvent and the result page
        // both read durationMs.
        this.durationMs += SystemClock.elapsedRealtime() - this.resumeTime;
        StringBuilder builder = LogBuilder.create("submit finish, correct: ", viewModel.countCorrect(), " / ");
        // total is 0 when the Section or its item list is null.
        int total = practice == null || practice.items == null ? 0 : practice.items.size();
        Logger.d("SimilarTest", builder.append(total).toString());
        // Reports the event as finished, then opens the result page with practice_id, type and
        // duration before setting RESULT_OK and finishing.
        reportFinishEvent(true);
        RouteBuilder holder = RouteBuilder.createHolder(this, "//practice/mock_similar_result");
        // practice_id falls back to 0 when no Section has been loaded.
        holder.intent.putExtra("practice_id", practice != null ? practice.sectionId : 0L);
        holder.intent.putExtra("type", practiceType);
        holder.intent.putExtra("duration", durationMs);
        holder.open();
        setResultAndFinish(true);
    }

    public final void onPracticeLoaded(final Section practice) {
        // The Section is stored first so that startCountDown and the feedback panel can read it.
        this.practice = practice;
        // 加载状态至少展示 2 秒
        long delay = 2000L - (SystemClock.elapsedRealtime() - this.requestTime);
        if (delay <= 0L) {
            this.startCountDown();
            this.showPractice(practice);
        } else {
            final Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    SimilarTestingActivity.this.startCountDown();
                    SimilarTestingActivity.this.showPractice(practice);
                }
            };
            BaseApplication.Companion.getMainHandler().postDelayed(runnable, delay);
            // Kept so onDestroy can remove it if the activity goes away before the delay has run.
            this.delayedLoadAction = runnable;
        }
    }

    /**
     * 开始倒计时
     */
    public final void startCountDown() {
        // Nothing starts unless timerEnabled is true and a Section is loaded; the limit comes from
        // practice.position, and 0 or below turns it off.
        if (!timerEnabled || practice == null) {
            return;
        }
        Number time = practice.position;
        if (time.intValue() <= 0) {
            return;
        }

        // The value is passed unchanged to setMillisUntilFinished.
        int millisUntilFinished = time.intValue();
        ViewUtils.setVisibility((CountDownView) this.findViewCached(R.id.fo), View.VISIBLE);
        ((CountDownView) findViewCached(R.id.fo)).setMillisUntilFinished(millisUntilFinished);
        // When the timer ends, the countdown is cancelled and the practice is submitted with true,
        // unlike the submit button's false; then the submit dialog is shown.
        final class FinishCountDownAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ((CountDownView) SimilarTestingActivity.this.findViewCached(R.id.fo)).cancelTimer();
                SimilarTestingActivity.this.viewModel.submitPractice(SystemClock.elapsedRealtime() - questionStartTime, true);
                SimilarTestingActivity.this.showSubmitDialog();

                return Unit.INSTANCE;
            }

            FinishCountDownAction() {
                super(0);
            }
        }

        ((CountDownView) this.findViewCached(R.id.fo)).setOnFinish(new FinishCountDownAction());
        ((CountDownView) this.findViewCached(R.id.fo)).startTimer();
    }

    /**
     * 展示当前题目的反馈面板
     */
    public final void showFeedback() {
        // Returns early when the panel is missing or already visible, so repeated taps don't
        // restart the open animation.
        View feedback = findViewCached(R.id.x1);
        if (feedback == null) {
            return;
        }

        if (feedback.getVisibility() == View.VISIBLE) {
            return;
        }

        // Opens only for a valid currentIndex; before the questions are shown currentIndex is -1
        // and nothing happens.
        if (currentIndex >= 0 && currentIndex < (practice == null || practice.items == null ? 0 : practice.items.size())) {
            feedback.setOnClickListener(NoOpClickListener.INSTANCE);
            feedback.setVisibility(View.VISIBLE);
            ImageView hideBtn = (ImageView) feedback.findViewById(R.id.a1l);
            if (hideBtn != null) {
                final class HideFeedbackAction extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object it) {
                        hideFeedback();
                        return Unit.INSTANCE;
                    }

                    HideFeedbackAction() {
                        super(1);
                    }
                }
                // The close icon is rebound on each opening, through EventReporter.debounce, and
                // hides the panel.
                ViewUtils.setAlphaOnPress(hideBtn, EventReporter.debounce(new HideFeedbackAction()));
            }

            // The current item's cover and subtitle are rendered as LaTeX in the panel.
            if (practice != null && practice.items != null) {
                PracticeBase item = practice.items.get(currentIndex);
                if (item != null) {
                    ((LaTeXtView) feedback.findViewById(R.id.vx)).setLaTeXText(item.cover);
                    ((LaTeXtView) feedback.findViewById(R.id.wz)).setLaTeXText(item.subtitle);
                }
            }

            View anim = feedback.findViewById(R.id.vu);
            if (anim != null) {
                // The sliding view's height is set to slideDistance, and the slide starts that
                // many pixels below its final place. It rises its full height in 200 ms while the
                // whole panel fades in over the same time.
                int height = anim.getLayoutParams().height = slideDistance;
                TranslateAnimation slideAnimation = new TranslateAnimation(0.0F, 0.0F, 1.0F * (float) height, 0.0F);
                slideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                slideAnimation.setDuration(200L);
                anim.startAnimation(slideAnimation);
            }

            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
            alphaAnimation.setDuration(200L);
            feedback.startAnimation(alphaAnimation);
        }
    }

    /**
     * Builds the caller's result with practice_id, correct, total and web_data, which holds the
     * same two counts as JSON. 3 correct out of 5 gives correct=3, total=5, and a LinkedHashMap
     * that keeps correct before total.
     */
    public final void setResultAndFinish(boolean finished) {
        Map map = new LinkedHashMap();
        map.put("correct", viewModel.countCorrect());
        map.put("total", practice == null || practice.items == null ? 0 : practice.items.size());
        Intent intent = new Intent();
        intent.putExtra("practice_id", this.practice == null ? 0L : this.practice.sectionId);
        intent.putExtra("correct", viewModel.countCorrect());
        intent.putExtra("total", this.practice == null || this.practice.items == null ? 0 : this.practice.items.size());
        intent.putExtra("web_data", JsonUtils.toJson(map));
        // Uses RESULT_CANCELED for a quit and RESULT_OK for a submit.
        if (!finished) {
            setResult(Activity.RESULT_CANCELED, intent);
        } else {
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Sends mock_practice_finish. Each optional field is added only when it is non-zero, so a 0
     * code or id is simply left out.
     */
    public final void reportFinishEvent(boolean finished) {
        TrackEvent event = TrackEvent.create("mock_practice_finish");
        SimilarPractice params = this.practiceParams;
        if (params != null) {
            if (params.subject != 0) {
                event.put("subject", String.valueOf(params.subject));
            }

            if (params.board != 0) {
                event.put("board", String.valueOf(params.board));
            }

            if (params.grade != 0) {
                event.put("class", String.valueOf(params.grade));
            }

            if (params.examId != 0L) {
                event.put("exam_id", params.examId);
            }

            if (params.mockId != 0L) {
                event.put("mock_id", params.mockId);
            }
        }

        if (this.practiceType != 0) {
            // Type 1 is labelled weak and any other non-zero type similar.
            event.put("practice_type", this.practiceType == 1 ? "weak" : "similar");
        }

        Section section = this.practice;
        if (section != null) {
            // The array is zero-filled and then gets each item's id in order, so three items with
            // ids 11, 12, 13 give "[11, 12, 13]".
            int size = section.items.size();
            long[] itemIds = new long[size];
            for (int i = 0; i < size; ++i) {
                itemIds[i] = 0L;
            }

            for (int i = 0, n = section.items.size(); i < n; ++i) {
                itemIds[i] = section.items.get(i).id;
            }

            event.put("item_list", Arrays.toString(itemIds));
            // is_finish and item_num are sent only when a Section is loaded.
            event.put("is_finish", finished ? 1 : 0);
            event.put("item_num", section.items.size());
        }

        event.put("is_retest", this.isRetest);
        event.put("unanswered_num", this.viewModel.getUnansweredIndices().size());
        // Sent in whole seconds: 95 700 ms becomes 95.
        event.put("duration", (int) (this.durationMs / 1000L));
        EventReporter.report(this, event);
    }

    public final void showPractice(Section section) {
        // Both timing starts are reset here, so loading time counts neither toward answer time nor
        // toward durationMs.
        this.questionStartTime = SystemClock.elapsedRealtime();
        this.resumeTime = SystemClock.elapsedRealtime();
        // An empty item list shows the retry-empty state and builds no pages, but the buttons and
        // the start event below are still set up.
        if (section.items.isEmpty()) {
            AppUtils.showRetryEmpty(this, null, 1, null);
        } else {
            StatusTarget statusTarget = this.getBinding();
            if (statusTarget != null) {
                ((StatusController) statusTarget).restore();
            }

            ArrayList fragments = new ArrayList();
            int totalCount = section.items.size();
            int i = 0;

            for (int n = section.items.size(); i < n; ++i) {
                PracticeBase item = section.items.get(i);
                BaseFragment fragment;
                // SinglePractice items get ChoiceQuestionFragment, ChoicePractice items get
                // MockQuestionFragment, and other types are skipped. The page count can then be
                // below totalCount while each fragment keeps its item index i.
                if (item instanceof SinglePractice) {
                    fragment = ChoiceQuestionFragment.Companion.newInstance(i, totalCount, section.sectionId, true);
                } else {
                    if (!(item instanceof ChoicePractice)) {
                        continue;
                    }
                    fragment = MockQuestionFragment.Companion.newInstance(i, totalCount, section.sectionId, true);
                }
                fragments.add(fragment);
            }

            this.currentIndex = 0;
            ViewPager vp = (ViewPager) this.findViewCached(R.id.x9);
            if (vp != null) {
                vp.setAdapter(new PracticePagerAdapter(this.getSupportFragmentManager(), fragments));
            }

            ViewPager limitPager = (ViewPager) this.findViewCached(R.id.x9);
            if (limitPager != null) {
                // The offscreen limit equals the page count, so the ViewPager keeps every question
                // fragment alive while paging.
                limitPager.setOffscreenPageLimit(fragments.size());
            }

            ViewPager listenerPager = (ViewPager) this.findViewCached(R.id.x9);
            if (listenerPager != null) {
                // Setting the adapter doesn't report the first page, so onPageSelected is called
                // directly for index 0 to set up the next/submit buttons.
                listenerPager.addOnPageChangeListener(this);
            }

            this.onPageSelected(this.currentIndex);
        }

        // 切换下一道练习题
        TextView nextBtn = (TextView) this.findViewCached(R.id.uh);
        if (nextBtn != null) {
            // PracticeClickAction kinds 0, 1 and 2 are next, submit and feedback.
            nextBtn.setOnClickListener(EventReporter.debounce(new PracticeClickAction(0, this)));
        }

        // 交卷
        TextView submitBtn = (TextView) this.findViewCached(R.id.a2o);
        if (submitBtn != null) {
            submitBtn.setOnClickListener(EventReporter.debounce(new PracticeClickAction(1, this)));
        }

        // 反馈
        View feedbackBtn = this.findViewCached(R.id.d6);
        if (feedbackBtn != null) {
            ViewUtils.setAlphaOnPress(feedbackBtn, EventReporter.debounce(new PracticeClickAction(2, this)));
        }

        TrackEvent startEvent = TrackEvent.create("mock_practice_start");
        Intent intent = this.getIntent();
        // practice_start_type defaults to 1 because LaunchHelper doesn't set it.
        startEvent.put("type", intent.getIntExtra("practice_start_type", 1));
        SimilarPractice params = this.practiceParams;
        if (params != null) {
            if (params.subject != 0) {
                startEvent.put("subject", String.valueOf(params.subject));
            }

            if (params.board != 0) {
                startEvent.put("board", String.valueOf(params.board));
            }

            if (params.grade != 0) {
                startEvent.put("class", String.valueOf(params.grade));
            }

            if (params.examId != 0L) {
                startEvent.put("exam_id", params.examId);
            }

            if (params.mockId != 0L) {
                startEvent.put("mock_id", params.mockId);
            }
        }

        if (this.practiceType != 0) {
            startEvent.put("practice_type", this.practiceType == 1 ? "weak" : "similar");
        }

        // Same item_list encoding as in reportFinishEvent.
        int size = section.items.size();
        long[] itemIds = new long[size];
        for (int j = 0; j < size; ++j) {
            itemIds[j] = 0L;
        }

        for (int j = 0, n = section.items.size(); j < n; ++j) {
            itemIds[j] = section.items.get(j).id;
        }

        startEvent.put("item_list", Arrays.toString(itemIds));
        startEvent.put("is_retest", this.isRetest);
        EventReporter.report(this, startEvent);
    }

    public final void showLoading() {
        AppUtils.showLoading(this, null, 1, null);
    }

    public final void startRequest() {
        // Records when the request began, for the minimum-display calculation in onPracticeLoaded.
        this.requestTime = SystemClock.elapsedRealtime();
        AppUtils.showRequesting(this, null, 1, null);
    }

    public final void showSubmitDialog() {
        // The dialog can't be cancelled, so only its two buttons close it, and each of them only
        // dismisses; closing it clears isDialogShowing.
        MessageDialog dialog = new MessageDialog();
        dialog.setCancelable(false);
        final class ClearDialogFlag extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                isDialogShowing = false;
                return Unit.INSTANCE;
            }

            ClearDialogFlag() {
                super(0);
            }
        }
        dialog.setDismissCallback(new ClearDialogFlag());

        FragmentManager fm = this.getSupportFragmentManager();

        MessageDialog.setTitle$default(dialog, Integer.valueOf(R.string.sw), null, 2);
        dialog.setNegativeButton(Integer.valueOf(R.string.g9), null, new DialogDismissAction(0, dialog));
        dialog.setPositiveButton(Integer.valueOf(R.string.a4y), null, new DialogDismissAction(1, dialog));
        dialog.show(fm, "");
    }

    public final void showExitDialog() {
        FragmentManager fm = this.getSupportFragmentManager();
        // Showing a DialogFragment after the FragmentManager has saved its state throws, so in
        // that case no dialog is shown.
        if (fm.isStateSaved()) {
            fm = null;
        }

        if (fm != null) {
            // Captured now so that feedback goes to the question that was on screen when the
            // dialog opened, even if the page changes later.
            int currentPos = currentIndex;
            final ChoiceDialog dialog = new ChoiceDialog();
            dialog.setTitleText(BaseApplication.Companion.getInstance().getString(R.string.u3));
            dialog.setLeftText(BaseApplication.Companion.getInstance().getString(R.string.u1));
            dialog.setRightText(BaseApplication.Companion.getInstance().getString(R.string.tz));
            dialog.setItemClickCallback(new ExitDialogAction(dialog, currentPos, this));
            dialog.setDismissCallback(new ResetDialogFlagAction(currentPos, this));
            dialog.show(fm, "");
        }
    }

    public final void showQuitDialog() {
        // Unlike the submit dialog, this one can be cancelled. The negative button only closes it,
        // and the positive button ends the session through QuitConfirmAction.
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setCancelable(true);
        final class ClearQuitDialogFlag extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                isDialogShowing = false;
                return Unit.INSTANCE;
            }

            ClearQuitDialogFlag() {
                super(0);
            }
        }
        dialog.setDismissCallback(new ClearQuitDialogFlag());

        FragmentManager fm = this.getSupportFragmentManager();
        ConfirmDialog.setTitle$default(dialog, BaseApplication.Companion.getInstance().getString(R.string.sy), Integer.valueOf(R.string.sw), null, 4);
        // 取消
        dialog.setNegativeButton(Integer.valueOf(R.string.sm),
                null, new QuitDismissAction(dialog));
        // 确认退出
        dialog.setPositiveButton(Integer.valueOf(R.string.sx),
                null, new QuitConfirmAction(dialog, this));

        dialog.show(fm, "");
    }

    /**
     * 跳转到下一题
     */
    public final void goToNextPage() {
        // Moves only when the next index is below the adapter's page count. With 5 pages and
        // currentIndex 4 the next index is 5 and nothing happens; with no adapter the count is 0.
        int nextIndex = this.currentIndex + 1;
        ViewPager vp = (ViewPager) this.findViewCached(R.id.x9);
        int count = 0;
        if (vp != null) {
            PagerAdapter adapter = vp.getAdapter();
            if (adapter != null) {
                count = adapter.getCount();
            }
        }

        if (nextIndex < count) {
            ++this.currentIndex;
            ((ViewPager) this.findViewCached(R.id.x9)).setCurrentItem(this.currentIndex);
        }
    }

    /**
     * 隐藏反馈面板
     */
    public final void hideFeedback() {
        // Animates only while the panel is visible. It slides down by slideDistance and fades out
        // over 200 ms, and becomes GONE only in onAnimationEnd so that it stays drawn during the
        // fade.
        View feedback = this.findViewCached(R.id.x1);
        if (feedback != null && feedback.getVisibility() == View.VISIBLE) {
            View panel = this.findViewCached(R.id.x1);
            if (panel != null) {
                View anim = panel.findViewById(R.id.vu);
                if (anim != null) {
                    int slideDistance = anim.getLayoutParams().height = this.slideDistance;
                    TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 1.0F * (float) slideDistance);
                    animation.setInterpolator(new AccelerateDecelerateInterpolator());
                    animation.setDuration(200L);
                    anim.startAnimation(animation);
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
                alphaAnimation.setDuration(200L);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        View feedback = SimilarTestingActivity.this.findViewCached(R.id.x1);
                        if (feedback != null) {
                            feedback.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                panel.startAnimation(alphaAnimation);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown and removes nextPageRunnable and any pending delayedLoadAction
        // from the main handler, so none of them runs after destruction.
        super.onDestroy();
        CountDownView countDownView = (CountDownView) this.findViewCached(R.id.fo);
        if (countDownView != null) {
            countDownView.cancelTimer();
        }
        BaseApplication.Companion.getMainHandler().removeCallbacks(this.nextPageRunnable);
        Runnable runnable = this.delayedLoadAction;
        if (runnable != null) {
            BaseApplication.Companion.getMainHandler().removeCallbacks(runnable);
        }
    }
}
