/*
 * Shows a Facebook row and a Google row and lets the user link or unlink each third-party login. A
 * row click reads the cached user's flag: for an unlinked account it starts the platform login
 * with a bind callback and keeps the returned handle, and for a linked one it opens a confirm
 * dialog whose unbind button sends an unbind request. onActivityResult hands each platform's
 * result to its stored handle. A bind success, or an unbind success, makes the repository refetch
 * user data. The rows are redrawn and the spinner hidden when a UserDataChangedEvent arrives,
 * which it can only do while the fragment is registered on EventBus between onCreateView and
 * onDestroyView.
 */
package app.account.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.account.repository.UserRepository;
import passport.api.AccountApi;
import passport.api.response.BaseResponse;
import passport.api.response.ResponseCallback;
import app.auth.provider.handle.LoginHandleProvider;
import app.auth.provider.handle.GoogleLoginHandleProvider;
import app.auth.provider.handle.LoginHandleProvider.LoginHandle;
import app.auth.provider.handle.GoogleLoginHandleProvider.GoogleLoginHandle;
import app.auth.provider.facebook.FacebookLoginImpl;
import app.auth.provider.google.GoogleLoginImpl;
import app.auth.provider.service.LoginServiceLoader;
import app.base.BaseApplication;
import app.base.page.BaseFragment;
import app.config2.LegendSettingsKt;
import app.homework.dialog.ConfirmDialog;
import app.homework.invitecode.InviteCodeInputViewModel;
import app.homework.solve.R;
import app.toast.ToastUtils;
import app.events.account.UserDataChangedEvent;
import app.util.AppUtils;

import com.bytedance.common.utility.Logger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import app.outline.StringBuilders;
import tracking.report.EventReporter;
import app.view.effect.ViewUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import tracking.page.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心页面
 */
public final class LinkedAccountsFragment extends BaseFragment {
    /**
     * Maps a view id to the view found for it; created on first lookup and emptied in
     * onDestroyView so that views from a destroyed hierarchy are not returned.
     */
    public HashMap viewCache;
    /**
     * Each handle is kept from the login call until its activity result is delivered, then
     * dropped.
     */
    public LoginHandle facebookLoginRequest;
    public GoogleLoginHandle googleLoginRequest;
    /**
     * Routes by view id: qg opens the Facebook flow and qh the Google flow; a null view or any
     * other id does nothing.
     */
    public View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            Integer id = v != null ? v.getId() : null;
            if (id == null || id != R.id.qg) {
                if (id != null && id == R.id.qh) {
                    LinkedAccountsFragment.this.onGoogleRowClick();
                }

            } else {
                LinkedAccountsFragment.this.onFacebookRowClick();
            }
        }
    };

    @Override
    public int fragmentLayoutId() {
        return R.layout.at;
    }

    @Override
    public PageInfo getPageInfo() {
        // Page info is built once on first request and reused after that.
        if (this.getCurPageInfo() == null) {
            this.setCurPageInfo(PageInfo.create("settings_tab"));
        }

        return this.getCurPageInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2300 is the Google sign-in request; every other result goes to the Facebook handle
        if (requestCode == 2300) {
            if (googleLoginRequest != null) {
                googleLoginRequest.onActivityResult(requestCode, resultCode, data);
            }
            // Cleared after one delivery, so a later result with the same code finds no handle and
            // is ignored.
            googleLoginRequest = null;
        } else {
            if (facebookLoginRequest != null) {
                facebookLoginRequest.onActivityResult(requestCode, resultCode, data);
            }
            facebookLoginRequest = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as handled, even when popBackStack finds an empty stack
        // and pops nothing.
        this.popBackStack();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregistration in onDestroyView, so each view lifetime
        // registers once; EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelStoreOwner activity = this.getActivity();
        if (activity != null) {
            ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            InviteCodeInputViewModel inviteCodeViewModel = new ViewModelProvider(viewModelStore, factory).get(InviteCodeInputViewModel.class);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The spinner is switched off whenever the fragment stops, so it is not left running while
        // the page is off screen.
        CommonLoadingView loadingView = (CommonLoadingView) this._$_findCachedViewById(R.id.st);
        if (loadingView != null) {
            loadingView.setLoading(false);
        }

        Logger.d("account-PersonalDetailFragment", "input: onStop");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CommonToolBar toolBar = (CommonToolBar) this._$_findCachedViewById(R.id.a5k);
        // The toolbar's back icon goes through the same popBackStack as the system back press.
        toolBar.setLeftIconClick(new PopBackStackAction(this));
        // A row gets the listener only when its binding is enabled in settings. Otherwise it is
        // hidden with View.GONE and takes no clicks.
        if (LegendSettingsKt.getCommonSettings().getEnableFb()) {
            LinearLayout facebookRow = (LinearLayout) this._$_findCachedViewById(R.id.qg);
            if (facebookRow != null) {
                facebookRow.setOnClickListener(this.rowClickListener);
            }
        } else {
            ViewUtils.setVisibility((LinearLayout) this._$_findCachedViewById(R.id.qg), View.GONE);
        }

        if (LegendSettingsKt.getCommonSettings().getEnableGoogle()) {
            LinearLayout googleRow = (LinearLayout) this._$_findCachedViewById(R.id.qh);
            if (googleRow != null) {
                googleRow.setOnClickListener(this.rowClickListener);
            }
        } else {
            ViewUtils.setVisibility((LinearLayout) this._$_findCachedViewById(R.id.qh), View.GONE);
        }

        // Runs after the listeners are set so both rows show the state of the cached user as soon
        // as the view exists.
        this.refreshUI();
    }

    public final void onAccountBound() {
        // Only asks for fresh data; the rows change later, in onUserDataChanged.
        UserRepository.shared.fetchUserData();
    }

    public final void popBackStack() {
        FragmentManager fragmentManager = this.getFragmentManager();
        // Pops only when a manager exists and its back stack holds at least one entry; otherwise
        // nothing happens.
        if (fragmentManager == null || fragmentManager.getBackStackEntryCount() != 0) {
            FragmentManager currentFragmentManager = this.getFragmentManager();
            if (currentFragmentManager != null) {
                currentFragmentManager.popBackStack();
            }
        }
    }

    public final void onFacebookRowClick() {
        // A flag of exactly 1 leads to the unbind prompt; null or any other value leads to the
        // bind flow, e.g. null starts a Facebook login.
        Integer bound = UserRepository.shared.getMemUser().facebookLogin;
        if (bound == null || bound != 1) {
            bound = UserRepository.shared.getMemUser().facebookLogin;
            if (bound == null || bound != 1) {
                // Connectivity is checked before the spinner is shown, so an offline click only
                // produces a toast.
                if (!AppUtils.isNetworkAvailable(this.getActivity())) {
                    ToastUtils.instance.showWithAppContext(EventReporter.getString(R.string.a_m));
                } else {
                    // Taken before the login starts so the callback can report how long the bind
                    // took.
                    long startTime = System.currentTimeMillis();
                    FacebookBindCallback facebookBindCallback = new FacebookBindCallback(this, startTime, this.getActivity(), "717", "facebook");
                    ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"public_profile"});
                    this.showLoading();
                    LoginHandleProvider facebookService = (LoginHandleProvider) LoginServiceLoader.getService(LoginHandleProvider.class);
                    if (facebookService != null) {
                        FragmentActivity activity = this.getActivity();
                        // The handle is stored so that onActivityResult can forward any request
                        // code other than 2300 to it.
                        this.facebookLoginRequest = ((FacebookLoginImpl) facebookService).login(activity, permissions, facebookBindCallback);
                    } else {
                        ToastUtils.instance.showWithAppContext(EventReporter.getString(R.string.c1));
                    }
                }
            }
        } else {
            ConfirmDialog dialog = new ConfirmDialog();
            FragmentManager fragmentManager = this.getFragmentManager();
            // A dialog cannot be shown without a fragment manager, so a missing one ends the click
            // with a NullPointerException.
            if (fragmentManager == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // The title fills R.string.ef with the platform name. The positive button only
            // dismisses the dialog, and the negative button performs the unbind.
            ConfirmDialog.setTitle$default(dialog, null, null, BaseApplication.Companion.getInstance().getString(R.string.ef, BaseApplication.Companion.getInstance().getString(R.string.bx)), 3);
            ConfirmDialog.setPositiveButton$default(dialog, Integer.valueOf(R.string.dh), null, new FacebookBindCancelAction(dialog), 2);
            ConfirmDialog.setNegativeButton$default(dialog, Integer.valueOf(R.string.ei), null, new FacebookUnbindConfirmAction(dialog, this), 2);
            dialog.show(fragmentManager, "");
        }

    }

    public final void onGoogleRowClick() {
        Integer bound = UserRepository.shared.getMemUser().googleLogin;
        if (bound == null || bound != 1) {
            bound = UserRepository.shared.getMemUser().googleLogin;
            if (bound == null || bound != 1) {
                if (!AppUtils.isNetworkAvailable(this.getActivity())) {
                    ToastUtils.instance.showWithAppContext(EventReporter.getString(R.string.a_m));
                } else {
                    // Taken before the login starts so the callback can report how long the bind
                    // took.
                    long startTime = System.currentTimeMillis();
                    GoogleBindCallback googleBindCallback = new GoogleBindCallback(this, startTime, this.getActivity(), "725", "google");
                    this.showLoading();
                    GoogleLoginHandleProvider googleService = (GoogleLoginHandleProvider) LoginServiceLoader.getService(GoogleLoginHandleProvider.class);
                    if (googleService != null) {
                        FragmentActivity activity = this.getActivity();
                        // This handle receives the result whose request code is 2300 in
                        // onActivityResult.
                        this.googleLoginRequest = ((GoogleLoginImpl) googleService).login(activity, 1, googleBindCallback);
                    } else {
                        ToastUtils.instance.showWithAppContext(EventReporter.getString(R.string.c5));
                    }
                }
            }
        } else {
            ConfirmDialog dialog = new ConfirmDialog();
            FragmentManager fragmentManager = this.getFragmentManager();
            // A dialog cannot be shown without a fragment manager, so a missing one ends the click
            // with a NullPointerException.
            if (fragmentManager == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            ConfirmDialog.setTitle$default(dialog, null, null, BaseApplication.Companion.getInstance().getString(R.string.ef, BaseApplication.Companion.getInstance().getString(R.string.c3)), 3);
            ConfirmDialog.setPositiveButton$default(dialog, Integer.valueOf(R.string.dh), null, new GoogleBindCancelAction(dialog), 2);
            ConfirmDialog.setNegativeButton$default(dialog, Integer.valueOf(R.string.ei), null, new GoogleUnbindConfirmAction(dialog, this), 2);
            dialog.show(fragmentManager, "");
        }

    }

    public final void showLoading() {
        // The lookup returns null before the view exists or after it is gone, and the call then
        // does nothing; hideLoading behaves the same way.
        CommonLoadingView loadingView = (CommonLoadingView) this._$_findCachedViewById(R.id.st);
        if (loadingView != null) {
            loadingView.setLoading(true);
        }

    }

    public final void hideLoading() {
        CommonLoadingView loadingView = (CommonLoadingView) this._$_findCachedViewById(R.id.st);
        if (loadingView != null) {
            loadingView.setLoading(false);
        }

    }

    public final void refreshUI() {
        // Each row gets the linked icon and a label (the Facebook nickname, or the email for
        // Google) only when its flag is 1, and otherwise the unlinked icon and empty text.
        StringBuilders.appendAndLogDebug(StringBuilders.newBuilder("refreshUI, avatar: "), UserRepository.shared.getMemUser().avatar, "account-PersonalDetailFragment");
        Integer bound = UserRepository.shared.getMemUser().facebookLogin;
        if (bound == null || bound != 1) {
            ((SimpleDraweeView) this._$_findCachedViewById(R.id.h2)).setImageResource(R.drawable.c_);
            ((TextView) this._$_findCachedViewById(R.id.a7x)).setText("");
        } else {
            ((SimpleDraweeView) this._$_findCachedViewById(R.id.h2)).setImageResource(R.drawable.c0);
            ((TextView) this._$_findCachedViewById(R.id.a7x)).setText(UserRepository.shared.getMemUser().facebookNickName);
        }

        bound = UserRepository.shared.getMemUser().googleLogin;
        if (bound == null || bound != 1) {
            ((SimpleDraweeView) this._$_findCachedViewById(R.id.h4)).setImageResource(R.drawable.ca);
            ((TextView) this._$_findCachedViewById(R.id.a83)).setText("");
        } else {
            ((SimpleDraweeView) this._$_findCachedViewById(R.id.h4)).setImageResource(R.drawable.c1);
            ((TextView) this._$_findCachedViewById(R.id.a83)).setText(UserRepository.shared.getMemUser().email);
        }

    }

    public final void unbindFacebook() {
        // A null response is ignored. Success shows a toast, logs the event and refetches user
        // data. Error code 1038 opens the error dialog naming the platform, and any other failure
        // shows nothing.
        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response != null) {
                    if (response.success) {
                        ToastUtils.instance.show(BaseApplication.Companion.getInstance(), EventReporter.getString(R.string.eh));
                        LinkedAccountsFragment.this.logEvent("account_unbind_success", "login_way", "facebook");
                        UserRepository.shared.fetchUserData();
                    } else if (response.errorCode == 1038) {
                        LinkedAccountsFragment.this.showErrorDialog(EventReporter.getString(R.string.bx));
                    }
                }

            }
        };
        // start() sends the request; the outcome arrives only through the callback above.
        AccountApi.unbindPlatform(this.getContext(), "facebook", callback).start();
    }

    public final void unbindGoogle() {
        // Same handling as unbindFacebook, with the Google platform name and event value.
        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if (response != null) {
                    if (response.success) {
                        ToastUtils.instance.show(BaseApplication.Companion.getInstance(), BaseApplication.Companion.getInstance().getString(R.string.eh));
                        LinkedAccountsFragment.this.logEvent("account_unbind_success", "login_way", "google");
                        UserRepository.shared.fetchUserData();
                    } else if (response.errorCode == 1038) {
                        LinkedAccountsFragment.this.showErrorDialog(BaseApplication.Companion.getInstance().getString(R.string.c3));
                    }
                }

            }
        };
        AccountApi.unbindPlatform(this.getContext(), "google", callback).start();
    }

    public final void showErrorDialog(String message) {
        FragmentManager fragmentManager = this.getFragmentManager();
        // Without a fragment manager the error is dropped silently instead of throwing, unlike the
        // row-click dialogs.
        if (fragmentManager != null) {
            ConfirmDialog dialog = new ConfirmDialog();
            // The message is inserted into R.string.eg; the dialog's single button only dismisses
            // it.
            ConfirmDialog.setTitle$default(dialog, null, null, BaseApplication.Companion.getInstance().getString(R.string.eg, message), 3);
            ConfirmDialog.setNegativeButton$default(dialog, Integer.valueOf(R.string.dj), null, new ErrorDialogDismissAction(dialog), 2);
            dialog.show(fragmentManager, "");
        }

    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void onUserDataChanged(UserDataChangedEvent placeHolder) {
        Logger.d("account-PersonalDetailFragment", "onUserDataChanged home");
        this.hideLoading();
        this.refreshUI();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
