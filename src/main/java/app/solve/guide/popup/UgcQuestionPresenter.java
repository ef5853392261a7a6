/*
 * Drives the user-question flow on a solution page: the host fills in search, item, subject,
 * language and image fields, then asks whether a guide popup should appear. showUgcGuideIfNeeded
 * picks a one-click or guide popup from a forced flag, a score and the stay time. The one-click
 * path submits at once when logged in, or fetches a hint that chooses between submitting without
 * login and logging in first; the guide path loads the question thread and opens a web page. A set
 * questionId, from a submit or an event-bus message, stops further guides, and guideStatus and
 * loading report request progress.
 */
package app.solve.guide.popup;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestion;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionContent;
import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionThread;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.ssugc.proto.PB_SSUGC$AskQuestionHint;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetAskQuestionHintReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetAskQuestionHintResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetQuestionThreadReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetQuestionThreadResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$SubmitQuestionReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$SubmitQuestionResp;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.ugc.IUgcService;

import app.base.BaseApplication;
import app.base.page.DisposableViewModel;
import app.common.result.ExecutorHub;
import app.config2.LegendSettingsKt;
import app.config2.SolutionSettings;
import app.events.js.JsSendEvent;
import app.json.JsonMaxFinder;
import tracking.report.EventReporter;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.toast.ToastUtils;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import app.util3.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class UgcQuestionPresenter extends DisposableViewModel {
    /**
     * Created on first getValue through UgcDialogHelperFactory; after that the same
     * GuidePopupHelper is returned for the presenter's lifetime, so helper fields such as
     * fromActionSet persist between calls.
     */
    public final Lazy ugcDialog$delegate = LazyKt.lazy(UgcDialogHelperFactory.INSTANCE);
    /**
     * Set to the current time by setGuideEnabled; showUgcGuideIfNeeded takes the stay time in
     * whole seconds from it.
     */
    public long lastShownTimeMillis;
    /**
     * Both guide methods return early while it is false; it changes only through setGuideEnabled.
     */
    public boolean guideEnabled;
    /**
     * Null until a question exists for this search. While it is null the guides may show and
     * loadQuestionThread opens the submit page directly; once set, both guides are skipped and the
     * thread is fetched instead.
     */
    public Long questionId;
    public Long searchId;
    public Long itemId;
    public Integer subjectId;
    /**
     * Only used as the JsonMaxFinder input for the popup score.
     */
    public String imageUrl;
    /**
     * Sent as the question image and placed in the submit URL; every submit path is skipped while
     * it is null.
     */
    public String imageKey;
    /**
     * True while loadQuestionThread waits for its response, and doubles as that method's re-entry
     * guard.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * 0 initially, 1 once a hint or submit request is subscribed, 2 when it finishes, fails or
     * hands over to login.
     */
    public final MutableLiveData<Integer> guideStatus = new MutableLiveData<>(0);
    public Integer language;
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcQuestionPresenter.class), "ugcDialog", "getUgcDialog()Lcom/fenrozo/business/solution/ugc/UgcAskGuideDialogHelper;"))};

    /**
     * Pairs with registerEventBus so the presenter stops receiving JsSendEvent once it is cleared.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Pages from loadQuestionThread open here through the router with the application context and
     * no toolbar; submitQuestion repeats the same steps for the ask page.
     */
    public final void openUrl(String url) {
        RouteBuilder routeBuilder = RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), url);
        routeBuilder.intent.putExtra("intent_key_show_toolbar", false);
        routeBuilder.open();
    }

    /**
     * Opens the page matching the question state: without a questionId it goes straight to the
     * submit page with no request, otherwise it fetches the thread and picks the feedback, success
     * or submit page. A call made while a fetch is pending is ignored.
     */
    public final void loadQuestionThread(final String from) {
        if (Intrinsics.areEqual(loading.getValue(), Boolean.valueOf(true))) {
            return;
        }
        if (questionId == null) {
            openUrl(buildSubmitUrl(from));
            return;
        }
        // Set before subscribing and cleared by hideLoading in both the success and error
        // callbacks, so the guard above cannot stay stuck after a response.
        loading.setValue(true);
        PB_SSUGC$GetQuestionThreadReq req = new PB_SSUGC$GetQuestionThreadReq();
        Long currentQuestionId = questionId;
        // questionId was checked non-null above, so the 0 fallback only unwraps the Long.
        req.questionId = currentQuestionId != null ? currentQuestionId.longValue() : 0L;
        addDisposable(EventReporter.applySchedulers(Pb_In_Service.getQuestionThreadRxJava(req)).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                PB_SSUGC$GetQuestionThreadResp resp = (PB_SSUGC$GetQuestionThreadResp) value;
                // The submit page is the default, kept when the thread has neither answers nor a
                // question id.
                String url = UgcQuestionPresenter.this.buildSubmitUrl(from);
                Model_SSUGC$UgcQuestionThread questionThread = resp.questionThread;
                Collection answers;
                // Answered questions open the feedback page, asked ones the success page.
                if (questionThread != null && (answers = questionThread.answers) != null && !answers.isEmpty()) {
                    url = UgcQuestionPresenter.this.buildFeedbackUrl();
                } else {
                    Model_SSUGC$UgcQuestionThread thread = resp.questionThread;
                    Model_SSUGC$UgcQuestion question;
                    Long threadQuestionId;
                    if (thread != null && (question = thread.question) != null) {
                        threadQuestionId = question.id;
                    } else {
                        threadQuestionId = null;
                    }
                    if (threadQuestionId != null) {
                        url = UgcQuestionPresenter.this.buildSuccessUrl();
                    }
                }
                UgcQuestionPresenter.this.openUrl(url);
                UgcQuestionPresenter.this.hideLoading();
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                // On any error the user sees a toast and no page opens.
                ToastUtils.INSTANCE.showToast(BaseApplication.Companion.getInstance().getString(app.homework.solve.R.string.ugc_question_thread_load_failed));
                UgcQuestionPresenter.this.hideLoading();
            }
        }));
    }

    /**
     * Receives JsSendEvent only after registerEventBus. When the payload's searchId text equals
     * this search id, questionId becomes the parsed payload value, so later guide checks are
     * skipped and loadQuestionThread fetches the thread.
     */
    @Subscribe
    public final void onSubmitQuestionSuccess(JsSendEvent event) throws JSONException {
        if (event != null) {
            boolean matches = Intrinsics.areEqual("", event.eventName);
            Long parsedQuestionId = null;
            if (!matches) {
                event = null;
            }
            if (event != null) {
                JSONObject payload = event.payload;
                // JSONObject.getString throws JSONException when the key is missing, and that
                // escapes through the declared throws.
                String eventSearchId = payload != null ? payload.getString("searchId") : null;
                Long currentSearchId = this.searchId;
                // Compares as text, e.g. searchId 42 matches a payload value "42"; a null payload
                // and a null search id also match each other.
                if (Intrinsics.areEqual(eventSearchId, currentSearchId != null ? String.valueOf(currentSearchId.longValue()) : null)) {
                    JSONObject payload2 = event.payload;
                    if (payload2 != null) {
                        String questionIdText = payload2.getString("questionId");
                        if (questionIdText != null) {
                            // A non-numeric value such as "abc" yields null, which then clears any
                            // questionId held so far.
                            parsedQuestionId = StringsKt.toLongOrNull(questionIdText);
                        }
                    }
                    questionId = parsedQuestionId;
                }
            }
        }
    }

    /**
     * Fills six placeholders in order: search id, cut image key, URL-encoded image key, from,
     * subject id and language. Null numbers print as "null" through %d. When isBoeEnabled is true
     * the template comes from the IBoeConfigService URL map, and a missing entry gives an empty
     * template and so an empty result.
     */
    public final String buildSubmitUrl(String from) {
        try {
            boolean boeEnabled = ServiceRegistry.getService(IDebugService.class).isBoeEnabled();
            String url = "https://x.solver.example/fe_page/ugc_question/submit?searchId=%d&imgTosKey=%s&imgUrl=%s&from=%s&subjectId=%d&lang=%d";
            if (boeEnabled) {
                url = (String) ServiceRegistry.getService(IBoeConfigService.class).getUrlMap()
                        .get("https://x.cyrerio.com/fe_page/cyrerio_ugc_question/submit?searchId=%d&imgTosKey=%s&imgUrl=%s&from=%s&subjectId=%d&lang=%d");
                if (url == null) {
                    url = "";
                }
            }
            Object[] arrobject = new Object[6];
            arrobject[0] = searchId;
            String tosKey = this.imageKey;
            // Keeps a key that already has the prefix, otherwise cuts the key part out of it or falls back to empty.
            if (tosKey != null && tosKey.length() != 0) {
                if (!StringsKt.startsWith(tosKey, "", false)) {
                    if (StringsKt.contains((CharSequence) tosKey, (CharSequence) "", false)) {
                        String after = StringsKt.substringAfter(tosKey, "", tosKey);
                        tosKey = new StringBuilder("").append(StringsKt.substringBefore(after, "", after)).toString();
                    } else {
                        tosKey = "";
                    }
                }
            } else {
                tosKey = "";
            }
            arrobject[1] = tosKey;
            String encode = this.imageKey;
            // A null image key is encoded as an empty value.
            arrobject[2] = URLEncoder.encode(encode != null ? encode : "", "UTF-8");
            arrobject[3] = from;
            arrobject[4] = subjectId;
            arrobject[5] = language;
            // Fewer arguments than placeholders would make String.format throw
            // MissingFormatArgumentException, so the array size must follow the template.
            return String.format(url, Arrays.copyOf(arrobject, arrobject.length));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Asks the server whether a question may be posted without login; the response goes to
     * LoginCallbackOwner, which carries from and trackHandler on to the submit or login step.
     */
    public final void fetchAskQuestionHint(String from, TrackHandler trackHandler) {
        addDisposable(EventReporter.applySchedulers(Pb_In_Service.getAskQuestionHintRxJava(new PB_SSUGC$GetAskQuestionHintReq())).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object disposable) {
                // Marks the request as running before it is sent.
                UgcQuestionPresenter.this.guideStatus.setValue(1);
            }
        }).subscribe(new LoginCallbackOwner(this, from, trackHandler), new Consumer() {
            @Override
            public void accept(Object value) {
                Throwable throwable = (Throwable) value;
                // On failure the status goes to 2 and a toast is shown; no login or submit
                // follows.
                UgcQuestionPresenter.this.guideStatus.setValue(2);
                Logger.e(DisposableViewModel.Companion.getTag(), throwable.toString());
                ToastUtils.INSTANCE.showToast(EventReporter.getString(app.homework.solve.R.string.ugc_ask_hint_load_failed));
            }
        }));
    }

    /**
     * Only records fromAction on the shared dialog helper, and only when the feature is on, a
     * guide is enabled with no question yet, itemId equals the stored item id and subjectId is
     * positive. Other cases return, logging the reason for the item and subject checks.
     */
    public final void showUgcAskGuideDialog(long itemId, String fromAction) {
        if (!ServiceRegistry.getService(IUgcService.class).showUgcFeature()) {
            return;
        }
        if (guideEnabled && questionId == null) {
            Long currentItemId = this.itemId;
            // A null stored item id counts as a mismatch, so setItemId must be called first.
            if (currentItemId == null || itemId != currentItemId.longValue()) {
                Logger.i(DisposableViewModel.Companion.getTag(), "showUgcAskGuideDialog itemId not match");
                return;
            }
            Integer num = subjectId;
            if (num != null && num.intValue() > 0) {
                Lazy dialogDelegate = ugcDialog$delegate;
                KProperty kProperty = UgcQuestionPresenter.$$delegatedProperties[0];
                ((GuidePopupHelper) dialogDelegate.getValue()).setFromAction(fromAction);
                return;
            }
            Logger.i(DisposableViewModel.Companion.getTag(), "showUgcAskGuideDialog subjectId not exists");
        }
    }

    /**
     * Returns true only when a popup was shown. The guards match showUgcAskGuideDialog; the score
     * is the largest value JsonMaxFinder finds in imageUrl, and the stay time counts from
     * setGuideEnabled.
     */
    public final boolean showUgcGuideIfNeeded(FragmentActivity activity, final TrackHandler trackHandler) {
        if (!ServiceRegistry.getService(IUgcService.class).showUgcFeature()) {
            return false;
        }
        if (guideEnabled && questionId == null) {
            double maxValue = JsonMaxFinder.INSTANCE.findMaxValue(imageUrl);
            // Integer division drops the remainder, e.g. 2,500 ms since setGuideEnabled counts as
            // 2 seconds.
            long staySeconds = (System.currentTimeMillis() - lastShownTimeMillis) / 1000;
            // Submits right away when logged in, otherwise asks the server whether a login is needed.
            final class LoginOrSubmitAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    if (ServiceRegistry.getService(ILoginService.class).isLogin(BaseApplication.Companion.getInstance())) {
                        String key = UgcQuestionPresenter.this.getImageKey();
                        if (key != null) {
                            UgcQuestionPresenter presenter = UgcQuestionPresenter.this;
                            // Source 1 is sent on the logged-in paths, here and in
                            // LoginActionCallback; the no-login path in LoginCallbackOwner sends
                            // 2.
                            presenter.submitQuestion(key, presenter.buildSuccessUrl(), trackHandler, 1);
                        }
                    } else {
                        UgcQuestionPresenter presenter = UgcQuestionPresenter.this;
                        // The success URL goes in as from, which LoginCallbackOwner later hands to
                        // submitQuestion as the base of the ask page.
                        presenter.fetchAskQuestionHint(presenter.buildSuccessUrl(), trackHandler);
                    }
                    return Unit.INSTANCE;
                }

                public LoginOrSubmitAction() {
                    super(0);
                }
            }
            // The one-click popup gets this action and the guide popup gets GuideAction, so each
            // popup type leads to its own flow.
            LoginOrSubmitAction loginOrSubmit = new LoginOrSubmitAction();
            final class GuideAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // loadQuestionThread decides between the submit page and a thread fetch by
                    // questionId at the time the action runs.
                    UgcQuestionPresenter.this.loadQuestionThread("guide");
                    return Unit.INSTANCE;
                }

                public GuideAction() {
                    super(0);
                }
            }
            GuideAction guideAction = new GuideAction();
            Lazy dialogDelegate = ugcDialog$delegate;
            KProperty kProperty = UgcQuestionPresenter.$$delegatedProperties[0];
            GuidePopupHelper guidePopupHelper = (GuidePopupHelper) dialogDelegate.getValue();
            Long searchId2 = searchId;
            // When the helper's fromActionSet is true the popups are tried first with no score or
            // stay-time check: one-click, then guide.
            boolean forceShow = guidePopupHelper.fromActionSet;
            boolean result = true;
            int popupShown;
            if (forceShow) {
                if (guidePopupHelper.shouldShowOneClickPopup()) {
                    guidePopupHelper.showOneStepPostPopup(searchId2, maxValue, activity, trackHandler, loginOrSubmit);
                    popupShown = 1;
                } else if (!guidePopupHelper.shouldShowGuidePopup()) {
                    popupShown = 0;
                } else {
                    guidePopupHelper.showGuidePostPopup(searchId2, maxValue, activity, trackHandler, guideAction);
                    popupShown = 1;
                }
            } else {
                popupShown = 0;
            }
            // Without a forced popup, the score and stay time are checked against the solution settings.
            if (popupShown == 0) {
                // A score of 0 or less never shows a popup on this path and ends with false.
                if (!(maxValue <= 0)) {
                    SolutionSettings settings = LegendSettingsKt.getSolutionSettings();
                    // Example with oneAskEdLimit 0.5 and oneAskStayTime 10: a score of 0.3, or a
                    // stay of 5 s, goes to the else branch, which prefers the one-click popup; a
                    // score of 0.8 after 20 s comes into this branch.
                    if (!(maxValue <= settings.getOneAskEdLimit()) && staySeconds >= settings.getOneAskStayTime()) {
                        // Only the guide popup is possible here, and only if the score is at most
                        // the ugcAskEdLimit setting or the stay is at most ugcAskStayTime; e.g.
                        // with ugcAskEdLimit 0.9, a score of 0.8 qualifies whatever the stay.
                        if ((maxValue <= settings.getUgcAskEdLimit() || staySeconds <= settings.getUgcAskStayTime()) && guidePopupHelper.shouldShowGuidePopup()) {
                            guidePopupHelper.showGuidePostPopup(searchId2, maxValue, activity, trackHandler, guideAction);
                            return result;
                        }
                    } else {
                        if (guidePopupHelper.shouldShowOneClickPopup()) {
                            guidePopupHelper.showOneStepPostPopup(searchId2, maxValue, activity, trackHandler, loginOrSubmit);
                            return result;
                        }
                        if (guidePopupHelper.shouldShowGuidePopup()) {
                            guidePopupHelper.showGuidePostPopup(searchId2, maxValue, activity, trackHandler, guideAction);
                            return result;
                        }
                    }
                }
                // Reached when no branch showed a popup, including a forced attempt where the
                // helper allowed neither popup and the thresholds then failed too.
                result = false;
            }
            return result;
        }
        return false;
    }

    /**
     * Builds and sends a question from the image key, which every caller shown passes as imgUrl,
     * and on success opens the ask page with from as its base URL. questionSrc is copied into the
     * request unchanged.
     */
    public final void submitQuestion(final String imgUrl, final String from, final TrackHandler trackHandler, final int questionSrc) {
        String imageTosKey = imgUrl;
        PB_SSUGC$SubmitQuestionReq req = new PB_SSUGC$SubmitQuestionReq();
        // Class and subject are captured before sending, so the ask URL uses the values read here
        // even if they change while the request runs.
        final int localUserClass = ServiceRegistry.getService(IUserService.class).getUserClass();
        Integer currentSubjectId = this.subjectId;
        final int validSubjectId = getValidSubjectId(currentSubjectId != null ? currentSubjectId.intValue() : 0);
        Model_SSUGC$UgcQuestion question = new Model_SSUGC$UgcQuestion();
        Model_SSUGC$UgcQuestionContent ugcQuestionContent = new Model_SSUGC$UgcQuestionContent();
        // Cuts the key the same way buildSubmitUrl does; the uncut imgUrl is still what
        // buildAskUrl receives later.
        if (imgUrl != null && imgUrl.length() != 0) {
            if (!StringsKt.startsWith(imgUrl, "", false)) {
                if (StringsKt.contains((CharSequence) imgUrl, (CharSequence) "", false)) {
                    String after = StringsKt.substringAfter(imgUrl, "", imgUrl);
                    imageTosKey = new StringBuilder("").append(StringsKt.substringBefore(after, "", after)).toString();
                } else {
                    imageTosKey = "";
                }
            }
        } else {
            imageTosKey = "";
        }
        ugcQuestionContent.image = imageTosKey;
        question.content = ugcQuestionContent;
        // Read again rather than reusing localUserClass; both come from the same getter.
        question.grade = ServiceRegistry.getService(IUserService.class).getUserClass();
        Integer questionSubjectId = this.subjectId;
        question.subject = getValidSubjectId(questionSubjectId != null ? questionSubjectId.intValue() : 0);
        // The same 10 is passed as reward to buildAskUrl and logged as coins in the report, so a
        // change here should be mirrored in both places.
        question.point = 10L;
        Long currentSearchId = this.searchId;
        question.searchId = currentSearchId != null ? currentSearchId.longValue() : 0L;
        Integer currentLanguage = this.language;
        question.language = currentLanguage != null ? currentLanguage.intValue() : 0;
        req.question = question;
        req.questionSrc = questionSrc;
        // Runs the call on the network scheduler and delivers results on the main thread, where
        // the LiveData setValue calls in these callbacks must run.
        addDisposable(Pb_In_Service.submitQuestionRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object disposable) {
                UgcQuestionPresenter.this.guideStatus.setValue(1);
            }
        }).subscribe(new Consumer<PB_SSUGC$SubmitQuestionResp>() {
            @Override
            public final void accept(final PB_SSUGC$SubmitQuestionResp resp) {
                // Held in a Ref so FetchCoinsCallback, created further down, can read the outcome.
                final Ref.BooleanRef success = new Ref.BooleanRef();
                success.element = false;
                PB_Base$BaseResp baseResp = resp.baseResp;
                // A baseResp status of 4201 only shows its own toast: questionId stays unchanged,
                // no page opens, and the report still follows with is_success 0.
                if (baseResp != null && baseResp.statusCode == 4201) {
                    ToastUtils.INSTANCE.showToast(BaseApplication.Companion.getInstance().getString(app.homework.solve.R.string.solution_ugc_question_submit_check_failed_toast));
                } else {
                    long newQuestionId = resp.questionId;
                    // A questionId of 0 or less counts as failure and only shows a toast.
                    if (newQuestionId > 0L) {
                        // Storing the id stops further guides and makes loadQuestionThread fetch
                        // this thread.
                        UgcQuestionPresenter.this.questionId = newQuestionId;
                        success.element = true;
                        BaseApplication application = BaseApplication.Companion.getInstance();
                        UgcQuestionPresenter presenter = UgcQuestionPresenter.this;
                        Long presenterSearchId = presenter.getSearchId();
                        // from is the success URL built by the caller. buildAskUrl drops its query
                        // and adds the ask parameters, passing the raw imgUrl rather than the cut
                        // key.
                        RouteBuilder routeBuilder = RouteBuilder.createHolder(application, presenter.buildAskUrl(from, resp.questionId, presenterSearchId != null ? presenterSearchId.longValue() : 0L, localUserClass, validSubjectId, 10L, imgUrl));
                        routeBuilder.intent.putExtra("intent_key_show_toolbar", false);
                        routeBuilder.open();
                    } else {
                        ToastUtils.INSTANCE.showToast(BaseApplication.Companion.getInstance().getString(app.homework.solve.R.string.ugc_question_submit_failed));
                    }
                }
                // Reports the submit result together with the coin balance.
                final class FetchCoinsCallback extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object balance) {
                        // fetchCoins delivers the balance as a Number, read here as a long for
                        // coins_balance.
                        long coinsBalance = ((Number) balance).longValue();
                        TrackHandler handler = trackHandler;
                        TrackEvent trackEvent = TrackEvent.create("question_post_result");
                        // from_action is always one_step here, matching the from parameter that
                        // buildAskUrl adds.
                        trackEvent.putString("from_action", "one_step");
                        Long eventSearchId = UgcQuestionPresenter.this.getSearchId();
                        trackEvent.putString("search_id", String.valueOf(eventSearchId != null ? eventSearchId.longValue() : 0L));
                        trackEvent.putString("question_id", String.valueOf(resp.questionId));
                        trackEvent.putString("class", String.valueOf(ServiceRegistry.getService(IUserService.class).getUserClass()));
                        Integer eventSubjectId = UgcQuestionPresenter.this.getSubjectId();
                        // error_code stays 0 unless both baseResp and its error are present.
                        int errorCode = 0;
                        trackEvent.putString("subject", String.valueOf(eventSubjectId != null ? eventSubjectId.intValue() : 0));
                        trackEvent.putLong("coins", 10L);
                        trackEvent.putInt("is_success", success.element ? 1 : 0);
                        PB_Base$BaseResp resultResp = resp.baseResp;
                        if (resultResp != null) {
                            PB_Base$BaseError error = resultResp.error;
                            if (error != null) {
                                errorCode = error.code;
                            }
                        }
                        trackEvent.putInt("error_code", errorCode);
                        trackEvent.putLong("coins_balance", coinsBalance);
                        EventReporter.report(handler, trackEvent);
                        return Unit.INSTANCE;
                    }

                    public FetchCoinsCallback() {
                        super(1);
                    }
                }
                // guideStatus is set to 2 once fetchCoins has been asked for the balance, whether
                // or not the report has run yet.
                ServiceRegistry.getService(ILoginService.class).fetchCoins(new FetchCoinsCallback());
                UgcQuestionPresenter.this.guideStatus.setValue(2);
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                Throwable throwable = (Throwable) value;
                // A request failure only resets the status and logs; it shows no toast and sends
                // no report.
                UgcQuestionPresenter.this.guideStatus.setValue(2);
                Logger.e(DisposableViewModel.Companion.getTag(), throwable.toString());
            }
        }));
    }

    /**
     * Example: a subjectId of 5 stays 5 if IUgcService lists it; an unlisted value, or 0 from a
     * null subjectId, becomes 1000.
     */
    public final int getValidSubjectId(int subjectId) {
        return !ServiceRegistry.getService(IUgcService.class).getUgcSubjects().contains(Integer.valueOf(subjectId)) ? 1000 : subjectId;
    }

    /**
     * clearQuery drops any query on singleUrl, such as the free and questionId parameters
     * buildSuccessUrl adds when logged out, before the ask parameters are appended and encoded by
     * Uri.Builder. On any exception the error is reported and singleUrl is returned unchanged.
     */
    public final String buildAskUrl(String singleUrl, long questionId, long searchId, int grade, int subject, long reward, String imgUrlKey) {
        try {
            return Uri.parse(singleUrl).buildUpon().clearQuery().appendQueryParameter("free", "1").appendQueryParameter("questionId", String.valueOf(questionId)).appendQueryParameter("searchId", String.valueOf(searchId)).appendQueryParameter("class", String.valueOf(grade)).appendQueryParameter("subject", String.valueOf(subject)).appendQueryParameter("coins", String.valueOf(reward)).appendQueryParameter("imgUrl", imgUrlKey).appendQueryParameter("from", "one_step").build().toString();
        } catch (Throwable e2) {
            CommonUtils.reportUnexpected(e2);
            return singleUrl;
        }
    }

    public final void setLanguage(Integer integer) {
        language = integer;
    }

    public final void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    /**
     * Also restarts the stay-time clock used by showUgcGuideIfNeeded, even when disabling.
     */
    public final void setGuideEnabled(boolean enabled) {
        lastShownTimeMillis = System.currentTimeMillis();
        guideEnabled = enabled;
    }

    public final void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public final void setSearchId(Long searchId) {
        this.searchId = searchId;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    /**
     * %s prints a null questionId or searchId as "null". When isBoeEnabled is true and the URL map
     * has no entry, the template and the result are empty.
     */
    public final String buildFeedbackUrl() {
        boolean boeEnabled = ServiceRegistry.getService(IDebugService.class).isBoeEnabled();
        String string = "https://x.solver.example/fe_page/ugc_answer/detail_for_feedback?questionId=%s&searchId=%s";
        if (boeEnabled) {
            string = (String) ServiceRegistry.getService(IBoeConfigService.class).getUrlMap()
                    .get("https://x.cyrerio.com/fe_page/cyrerio_ugc_answer/detail_for_feedback?questionId=%s&searchId=%s");
            if (string == null) {
                string = "";
            }
        }
        Object[] objArr = {questionId, searchId};
        return String.format(string, Arrays.copyOf(objArr, objArr.length));
    }

    public final LiveData<Integer> getGuideStatus() {
        return guideStatus;
    }

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    public final String getImageKey() {
        return imageKey;
    }

    public final Long getSearchId() {
        return searchId;
    }

    public final Integer getSubjectId() {
        return subjectId;
    }

    /**
     * Logged-out users get free=1 and the questionId appended, and a null id becomes the text
     * "null"; a parse failure is logged and the bare URL is returned. The empty-template rule from
     * buildSubmitUrl also applies when isBoeEnabled is true.
     */
    public final String buildSuccessUrl() {
        boolean boeEnabled = ServiceRegistry.getService(IDebugService.class).isBoeEnabled();
        String url = "https://x.solver.example/fe_page/ugc_question/success";
        if (boeEnabled) {
            url = (String) ServiceRegistry.getService(IBoeConfigService.class).getUrlMap()
                    .get("https://x.cyrerio.com/fe_page/cyrerio_ugc_question/success");
            if (url == null) {
                url = "";
            }
        }
        if (!ServiceRegistry.getService(ILoginService.class).isLogin(BaseApplication.Companion.getInstance())) {
            try {
                return Uri.parse(url).buildUpon().appendQueryParameter("free", "1").appendQueryParameter("questionId", String.valueOf(questionId)).toString();
            } catch (Exception e2) {
                Logger.e(DisposableViewModel.Companion.getTag(), String.valueOf(e2));
                return url;
            }
        }
        return url;
    }

    /**
     * Called from both loadQuestionThread callbacks to release its re-entry guard.
     */
    public final void hideLoading() {
        loading.setValue(false);
    }

    /**
     * Needed before onSubmitQuestionSuccess can receive events; the check avoids the exception
     * EventBus throws when a subscriber registers twice.
     */
    public final void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // Rethrows the throwable unchanged, as the encoding exception is not declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Handles the hint response from fetchAskQuestionHint, keeping from and trackHandler for the
     * submit that follows. It is also the object LoginActionCallback reads the presenter and
     * trackHandler from.
     */
    public static final class LoginCallbackOwner implements Consumer {
        public final UgcQuestionPresenter presenter;
        public final String from;
        public final TrackHandler trackHandler;

        public LoginCallbackOwner(UgcQuestionPresenter presenter, String from, TrackHandler trackHandler) {
            this.presenter = presenter;
            this.from = from;
            this.trackHandler = trackHandler;
        }

        @Override
        public void accept(Object response) {
            PB_SSUGC$AskQuestionHint hint = ((PB_SSUGC$GetAskQuestionHintResp) response).hint;
            // Submits without login when the server allows it, otherwise logs in first.
            if (hint != null ? hint.noLoginQuestion : false) {
                String imageKey = presenter.getImageKey();
                if (imageKey != null) {
                    // Source 2 is sent only on this no-login path.
                    presenter.submitQuestion(imageKey, from, trackHandler, 2);
                }
            } else {
                // The status returns to 2 because the hint request is done; a later submit sets it
                // to 1 again.
                presenter.guideStatus.setValue(2);
                ServiceRegistry.getService(ILoginService.class).loginAndAction(BaseApplication.Companion.getInstance(), new LoginActionCallback(this));
            }
        }
    }
}
