/*
 * Collects a phone number, asks LoginOtpPresenter to send a code for the scene given in the
 * key_mode argument, and on success pushes SmsCodeFragment onto a BindingPhoneActivity host.
 * onCreateView copies the key_mode and verify_ticket arguments into the fragment and into the
 * presenter. onActivityCreated then sets the country prefix and the input length limit from the
 * Companion and wires up the listeners. Clicking R.id.d8 runs sendCode, whose checks report
 * through the LoginOtpView callbacks showLoading, showError and onSendCodeResult. Every view
 * access goes through the id cache, which onDestroyView empties.
 */
package app.login.otp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.homework.solve.R;

import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.keyboard.KeyboardUtils;
import app.service.registry.ServiceRegistry;
import app.toast.ToastUtils;
import app.view.VisibilityUtils;
import app.util.AppUtils;
import account.login.verify.LoginOtpPresenter;
import account.login.verify.LoginOtpView;
import tracking.report.EventReporter;
import tracking.page.PageInfo;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.account.login.page.BindingPhoneActivity;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.loading.FullScreenLoadingView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class PhoneBindFragment extends BaseFragment implements LoginOtpView {

    /**
     * Maps view ids to the views found for them. It is created lazily on the first lookup and
     * emptied when the view is destroyed, so no view from an old hierarchy is returned.
     */
    public HashMap viewCache;

    /**
     * Does nothing if no lookup has happened yet, because the map is still null.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id absent from the layout is searched for again on
        // every call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // Before onCreateView returns, or after the view is destroyed, getView is null, so the
        // lookup yields null and nothing is cached.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public static final Companion companion = new Companion(null);
    /**
     * Built with this fragment as its LoginOtpView; onCreateView later fills in its smsScene and
     * verifyToken.
     */
    public LoginOtpPresenter presenter = new LoginOtpPresenter(this);

    /**
     * Starts empty, but onCreateView overwrites it with the key_mode argument, which is null when
     * the arguments or the key are missing. Every reader of mode checks for null.
     */
    public String mode = "";

    /**
     * Also replaced in onCreateView, possibly with null. It is handed to the presenter as
     * verifyToken and to SmsCodeFragment after a successful send.
     */
    public String verifyTicket = "";
    /**
     * Uses the same hiding logic as HideKeyboardTouchListener and is bound to R.id.qn in
     * onActivityCreated; returning true consumes each touch on that view.
     */
    public View.OnTouchListener keyboardHideListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Object systemService = BaseApplication.Companion.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (!(systemService instanceof InputMethodManager)) {
                systemService = null;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            if (inputMethodManager != null) {
                EditText editText = (EditText) PhoneBindFragment.this._$_findCachedViewById(R.id.hh);
                inputMethodManager.hideSoftInputFromWindow(editText != null ? editText.getWindowToken() : null, 0);
            }
            return true;
        }
    };
    /**
     * Dispatches on the clicked id: R.id.mb clears the input, R.id.d8 sends the code, and R.id.hh
     * opens the keyboard. A null view or any other id does nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
            if (valueOf == null || valueOf.intValue() != R.id.mb) {
                if (valueOf == null || valueOf.intValue() != R.id.d8) {
                    if (valueOf != null && valueOf.intValue() == R.id.hh) {
                        PhoneBindFragment.this.showKeyboard();
                        return;
                    }
                    return;
                }
                PhoneBindFragment.this.sendCode();
                return;
            }
            PhoneBindFragment.this.clearPhoneInput();
        }
    };
    /**
     * Keeps R.id.mb hidden while the field is empty, and enables R.id.d8 only when the text length
     * equals getPhoneNumberLength.
     */
    public TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null && editable.length() == 0) {
                ImageView imageView = (PressImageView) PhoneBindFragment.this._$_findCachedViewById(R.id.mb);
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                ImageView imageView2 = (PressImageView) PhoneBindFragment.this._$_findCachedViewById(R.id.mb);
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                }
            }
            // onActivityCreated caps the field at this same length, so the button is enabled
            // exactly when the field is full. With length 10, nine digits leave it disabled and
            // ten enable it.
            if (editable != null && editable.length() == companion.getPhoneNumberLength()) {
                Button button = (Button) PhoneBindFragment.this._$_findCachedViewById(R.id.d8);
                if (button != null) {
                    button.setEnabled(true);
                    return;
                }
                return;
            }
            Button button2 = (Button) PhoneBindFragment.this._$_findCachedViewById(R.id.d8);
            if (button2 != null) {
                button2.setEnabled(false);
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };

    /**
     * Creates the login_main_tab page info on the first call and returns the same stored object
     * afterwards.
     */
    @Override
    public PageInfo getPageInfo() {
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("login_main_tab"));
        }
        return getCurPageInfo();
    }

    @Override
    public void handleTrackEvent(TrackEvent trackEvent) {
        super.handleTrackEvent(trackEvent);
    }

    /**
     * Setting empty text fires phoneTextWatcher, which hides R.id.mb and disables R.id.d8.
     */
    public final void clearPhoneInput() {
        EditText editText = (EditText) _$_findCachedViewById(R.id.hh);
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * Finishes the whole host activity rather than only this fragment, and does nothing while the
     * fragment is detached.
     */
    public final void closePage() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Turns off the R.id.st overlay. onSendCodeResult, showError and onStop all call it, so each
     * of them clears the overlay that showLoading set.
     */
    public final void hideLoading() {
        FullScreenLoadingView fullScreenLoadingView = (FullScreenLoadingView) _$_findCachedViewById(R.id.st);
        if (fullScreenLoadingView != null) {
            fullScreenLoadingView.setLoading(false);
        }
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.a2;
    }

    /**
     * The message must be non-null on every path except failure code 1039, because its length
     * is read.
     */
    @Override
    public void onSendCodeResult(boolean success, Integer errorCode, String message) {
        boolean reportFailure;
        boolean hasMessage;
        // The overlay is cleared first, so it goes away whichever branch follows.
        hideLoading();
        // On failure code 1039 the verification step opens instead. reportFailure goes false, so
        // the else branch only hides the inline error and shows no message.
        if (!success && errorCode != null && errorCode.intValue() == 1039) {
            SmsCodeFragment.Companion.showExitDialog(this);
            reportFailure = false;
        } else {
            reportFailure = true;
        }
        // On success, the inline error R.id.a_9 is hidden and any non-empty message is shown as a
        // long toast before moving on.
        if (success) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.a_9);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            if (message.length() > 0) {
                Activity activity = getActivity();
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null) {
                        ToastUtils.instance.showWithDuration(applicationContext, message, Toast.LENGTH_LONG);
                    }
                }
            }
            EditText editText = (EditText) _$_findCachedViewById(R.id.hh);
            String number = String.valueOf(editText != null ? editText.getText() : null);
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.aa5);
            String prefix = String.valueOf(textView2 != null ? textView2.getText() : null);
            // Navigation is skipped if either the typed number or the prefix text is empty.
            if (number.length() == 0 || prefix.length() == 0) {
                return;
            }
            // For example, prefix +91 and number 0123456789 give +910123456789, which
            // SmsCodeFragment receives along with the bare prefix.
            String fullNumber = prefix + number;
            String mode = this.mode;
            String scene;
            // switch on the mode string
            if (mode != null) {
                // change_phone_verify is chosen only when the mode passes the hash check and also
                // equals change_phone. Null, bind_new_phone and any other mode all get
                // bind_new_phone_verify.
                int hashCode = mode.hashCode();
                if (hashCode != 247279647) {
                    if (hashCode == 1514948749) {
                        mode.equals("bind_new_phone");
                    }
                    scene = "bind_new_phone_verify";
                } else if (mode.equals("change_phone")) {
                    scene = "change_phone_verify";
                } else {
                    scene = "bind_new_phone_verify";
                }
            } else {
                scene = "bind_new_phone_verify";
            }
            BaseFragment nextFragment = SmsCodeFragment.Companion.newInstance(fullNumber, prefix, scene, this.verifyTicket);
            Activity activity = getActivity();
            // The next page is added only when the host is a BindingPhoneActivity; under any other
            // host, a successful send stays on this page.
            BindingPhoneActivity bindingPhoneActivity = (BindingPhoneActivity) (activity instanceof BindingPhoneActivity ? activity : null);
            if (bindingPhoneActivity != null) {
                BindingPhoneActivity.addFragment$default(bindingPhoneActivity, nextFragment, false, 2);
            }
        } else if (reportFailure) {
            // Every failure except code 1039, including one with a null errorCode, lands here. For
            // example, success false, code 1002 and message Too many requests shows that text
            // inline in R.id.a_9 and sets R.id.mi's background to c8.
            if (message.length() <= 0) {
                hasMessage = false;
            } else {
                hasMessage = true;
            }
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.a_9);
            if (hasMessage) {
                if (textView3 != null) {
                    textView3.setVisibility(View.VISIBLE);
                }
                TextView textView4 = (TextView) _$_findCachedViewById(R.id.a_9);
                if (textView4 != null) {
                    textView4.setText(message);
                }
                ImageView imageView = (ImageView) _$_findCachedViewById(R.id.mi);
                if (imageView != null) {
                    imageView.setBackgroundResource(R.drawable.c8);
                }
            } else {
                if (textView3 != null) {
                    // With an empty message, the inline error is hidden, a toast shows string
                    // resource R.string.e_ instead, and a network_fail event is reported.
                    VisibilityUtils.setVisibility(textView3, View.GONE);
                }
                ToastUtils.instance.showWithAppContext(BaseApplication.Companion.getInstance().getString(R.string.e_));
                EventReporter.report(this, TrackEvent.create("network_fail"));
            }
        } else {
            TextView textView5 = (TextView) _$_findCachedViewById(R.id.a_9);
            if (textView5 != null) {
                VisibilityUtils.setVisibility(textView5, View.GONE);
            }
        }
    }

    /**
     * Clears the loading overlay every time the fragment stops, whether or not a request is still
     * pending.
     */
    @Override
    public void onStop() {
        super.onStop();
        hideLoading();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs showKeyboard 200 ms later through the view's message queue, instead of inside this
        // callback.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                PhoneBindFragment.this.showKeyboard();
            }
        }, 200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the views of the destroyed hierarchy from the cache; later lookups return null
        // until a new view exists.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIconClick(new FinishPageAction(this));
        // The prefix set here and the length limit below come from the same debug-service check,
        // so they change together: +86 with 11 digits, otherwise +91 with 10.
        if (companion.isChinaTelecom2()) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.aa5);
            if (textView != null) {
                textView.setText("+86");
            }
        } else {
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.aa5);
            if (textView2 != null) {
                textView2.setText("+91");
            }
        }
        EditText editText = (EditText) _$_findCachedViewById(R.id.hh);
        if (editText != null) {
            // The cap equals the length phoneTextWatcher requires, so extra digits are rejected
            // rather than disabling the button.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(companion.getPhoneNumberLength())});
        }
        EditText editText2 = (EditText) _$_findCachedViewById(R.id.hh);
        if (editText2 != null) {
            editText2.addTextChangedListener(this.phoneTextWatcher);
        }
        Button button = (Button) _$_findCachedViewById(R.id.d8);
        if (button != null) {
            button.setOnClickListener(this.clickListener);
        }
        PressImageView pressImageView = (PressImageView) _$_findCachedViewById(R.id.mb);
        if (pressImageView != null) {
            pressImageView.setOnClickListener(this.clickListener);
        }
        EditText editText3 = (EditText) _$_findCachedViewById(R.id.hh);
        if (editText3 != null) {
            editText3.setOnClickListener(this.clickListener);
        }
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.qn);
        if (relativeLayout != null) {
            relativeLayout.setOnTouchListener(this.keyboardHideListener);
        }
        String mode = this.mode;
        // switch on the mode string
        if (mode != null) {
            // Only a mode equal to bind_new_phone can set R.id.a6i to string a8, and only one
            // equal to change_phone can set string as. Any other mode leaves a6i with its inflated
            // text.
            int hashCode = mode.hashCode();
            if (hashCode != 247279647) {
                if (hashCode == 1514948749 && mode.equals("bind_new_phone")) {
                    TextView textView3 = (TextView) _$_findCachedViewById(R.id.a6i);
                    if (textView3 != null) {
                        textView3.setText(BaseApplication.Companion.getInstance().getText(R.string.a8));
                    }
                }
            } else if (mode.equals("change_phone")) {
                TextView textView4 = (TextView) _$_findCachedViewById(R.id.a6i);
                if (textView4 != null) {
                    textView4.setText(BaseApplication.Companion.getInstance().getText(R.string.as));
                }
            }
        }
        // Tracking events are chained to the parent fragment, or to the activity when there is no
        // parent, but only if that object implements TrackHandler.
        Object parentFragment = getParentFragment();
        if (parentFragment == null) {
            parentFragment = getActivity();
        }
        TrackHandler trackHandler = (TrackHandler) (parentFragment instanceof TrackHandler ? parentFragment : null);
        if (trackHandler != null) {
            setNextHandler(trackHandler);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The arguments are read here, before onActivityCreated and before any click, so mode and
        // verifyTicket are set before they are used. A missing key yields null.
        Bundle arguments = getArguments();
        this.mode = arguments != null ? arguments.getString("key_mode") : null;
        Bundle arguments2 = getArguments();
        this.verifyTicket = arguments2 != null ? arguments2.getString("verify_ticket") : null;
        LoginOtpPresenter loginOtpPresenter = this.presenter;
        String mode = this.mode;
        String verifyTicket = this.verifyTicket;
        // The presenter keeps its own copies, which sendCode reads through smsScene.
        loginOtpPresenter.smsScene = mode;
        loginOtpPresenter.verifyToken = verifyTicket;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public final void sendCode() {
        // The keyboard is hidden first. The number is then built as the trimmed prefix plus the
        // trimmed input, so prefix +91 and input 0123456789 followed by a space give
        // +910123456789.
        KeyboardUtils.hideKeyboardFromActivity(getActivity());
        TextView textView = (TextView) _$_findCachedViewById(R.id.aa5);
        StringBuilder builder = new StringBuilder(StringsKt.trim(String.valueOf(textView != null ? textView.getText() : null)).toString());
        EditText editText = (EditText) _$_findCachedViewById(R.id.hh);
        String phoneNumber = builder.append(StringsKt.trim(String.valueOf(editText != null ? editText.getText() : null)).toString()).toString();
        // A detached fragment sends nothing and reports nothing.
        if (getActivity() != null) {
            LoginOtpPresenter loginOtpPresenter = this.presenter;
            Object activity = getActivity();
            if (!(activity instanceof Activity)) {
                activity = null;
            }
            Activity activity2 = (Activity) activity;
            String reason = "activity null";
            boolean emptyNumber = false;
            if (activity2 == null) {
                loginOtpPresenter.reportSmsError(-2, reason, loginOtpPresenter.smsScene);
                return;
            }
            // Loading is shown before the network check, and the offline path clears it again
            // through showError.
            loginOtpPresenter.view.showLoading();
            // When offline, this logs, reports network_fail if the view is a TrackHandler, shows
            // string a_m as an error toast, and reports error -1 with the same text.
            if (!AppUtils.isNetworkAvailable(activity2.getApplicationContext())) {
                Logger.i("account-LoginRequestOtpPresenter", "network error");
                String string = BaseApplication.Companion.getInstance().getString(R.string.a_m);
                LoginOtpView loginOtpView = loginOtpPresenter.view;
                if (loginOtpView instanceof TrackHandler) {
                    EventReporter.report((TrackHandler) loginOtpView, TrackEvent.create("network_fail"));
                }
                loginOtpPresenter.view.showError(string);
                loginOtpPresenter.reportSmsError(-1, string, loginOtpPresenter.smsScene);
                return;
            }
            // Because the prefix is part of phoneNumber, this is empty only when both the prefix
            // text and the input trim to nothing.
            if (phoneNumber.length() == 0) {
                emptyNumber = true;
            }
            if (!emptyNumber) {
                String scene = loginOtpPresenter.smsScene;
                // switch on the scene string
                if (scene != null) {
                    // Only a scene equal to bind_new_phone sends with 8, and only one equal to
                    // change_phone sends with 20. Any other scene, or null, sends no request.
                    int hashCode = scene.hashCode();
                    if (hashCode != 247279647) {
                        if (hashCode == 1514948749 && scene.equals("bind_new_phone")) {
                            loginOtpPresenter.sendChangePhoneCode(phoneNumber, activity2.getBaseContext(), 8);
                        }
                    } else if (scene.equals("change_phone")) {
                        loginOtpPresenter.sendChangePhoneCode(phoneNumber, activity2.getBaseContext(), 20);
                    }
                }
                return;
            }
            Logger.i("account-LoginRequestOtpPresenter", "sendBindCode failed, data invalid");
            // Empty input is passed to this view as a failure with a null error code and string
            // d4, then reported as error -2 with the reason phoneNumber invalid.
            loginOtpPresenter.view.onSendCodeResult(false, null, BaseApplication.Companion.getInstance().getString(R.string.d4));
            reason = "phoneNumber invalid";
            loginOtpPresenter.reportSmsError(-2, reason, loginOtpPresenter.smsScene);
        }
    }

    /**
     * Prepares R.id.hh for typing. It shows R.id.a8c, clears the hint, and resets R.id.mi to
     * background c6, replacing the c8 set on a failed send. It then makes the field focusable and
     * focused, and asks for the soft keyboard.
     */
    public final void showKeyboard() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.a8c);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        EditText editText = (EditText) _$_findCachedViewById(R.id.hh);
        if (editText != null) {
            editText.setHint("");
        }
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.mi);
        if (imageView != null) {
            imageView.setBackgroundResource(R.drawable.c6);
        }
        EditText editText2 = (EditText) _$_findCachedViewById(R.id.hh);
        if (editText2 != null) {
            editText2.setFocusable(true);
        }
        EditText editText3 = (EditText) _$_findCachedViewById(R.id.hh);
        if (editText3 != null) {
            editText3.setFocusableInTouchMode(true);
        }
        EditText editText4 = (EditText) _$_findCachedViewById(R.id.hh);
        if (editText4 != null) {
            editText4.requestFocus();
        }
        EditText editText5 = (EditText) _$_findCachedViewById(R.id.hh);
        if (editText5 != null) {
            editText5.requestFocusFromTouch();
        }
        EditText editText6 = (EditText) _$_findCachedViewById(R.id.hh);
        Context context;
        // The service is looked up through the field's own context. If the field is missing, or
        // the result is not an InputMethodManager, no keyboard is requested.
        Object systemService = (editText6 == null || (context = editText6.getContext()) == null) ? null : context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!(systemService instanceof InputMethodManager)) {
            systemService = null;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput((EditText) _$_findCachedViewById(R.id.hh), 0);
        }
    }

    /**
     * Turns on the R.id.st overlay; nothing happens if that view is not found.
     */
    @Override
    public void showLoading() {
        FullScreenLoadingView fullScreenLoadingView = (FullScreenLoadingView) _$_findCachedViewById(R.id.st);
        if (fullScreenLoadingView != null) {
            fullScreenLoadingView.setLoading(true);
        }
    }

    /**
     * Shows the message as a long toast through the application context when the fragment is
     * attached. It hides the loading overlay in every case, even when detached.
     */
    @Override
    public void showError(String message) {
        Activity activity = getActivity();
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            if (applicationContext != null) {
                ToastUtils.instance.showWithDuration(applicationContext, message, Toast.LENGTH_LONG);
            }
        }
        hideLoading();
    }

    /**
     * Static helpers used by the fragment; the constructor takes only a Kotlin marker and keeps no
     * state.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Queries IDebugService from ServiceRegistry on each call and caches no result, so the
         * prefix and the length can differ between calls if the service's answer changes.
         */
        public final boolean isChinaTelecom2() {
            return ServiceRegistry.getService(IDebugService.class).isChinaTelecom();
        }

        /**
         * Returns 11 digits when isChinaTelecom2 is true, otherwise 10. Both the input filter and
         * the button's enable check use it.
         */
        public final int getPhoneNumberLength() {
            return isChinaTelecom2() ? 11 : 10;
        }
    }

    @Override
    public String enterEventName() {
        return "login_page_show";
    }
}
