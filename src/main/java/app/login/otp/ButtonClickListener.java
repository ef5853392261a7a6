package app.login.otp;

import android.view.View;

import app.homework.solve.R;

import account.session.AccountStore;

public final class ButtonClickListener implements View.OnClickListener {
    public final LoginRequestOtpFragment presenter;

    public ButtonClickListener(LoginRequestOtpFragment loginRequestOtpFragment) {
        this.presenter = loginRequestOtpFragment;
    }

    @Override
    public void onClick(View view) {
        // Ids are checked in order; a null view or an unlisted id does nothing.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.nn) {
            // getBackTarget must not return null, because a switch on a null enum throws
            // NullPointerException.
            switch (this.presenter.getBackTarget()) {
                // No return here, so this case falls through. It stores login step 100 and then
                // navigates back exactly like BACK_TO_PRE_PAGE.
                case SKIP_TO_MAIN_PAGE:
                    AccountStore.INSTANCE.setLoginSteps(100);
                case BACK_TO_PRE_PAGE:
                    this.presenter.requireActivity().onBackPressed();
                    return;
                case BACK_TO_PRE_FRAGMENT:
                    this.presenter.popBackStack();
                    return;
                default:
                    return;
            }
        } else if (valueOf != null && valueOf.intValue() == R.id.a7p) {
            this.presenter.requireActivity().onBackPressed();
        } else if (valueOf != null && valueOf.intValue() == R.id.mb) {
            this.presenter.clearPhoneInput();
        } else if (valueOf != null && valueOf.intValue() == R.id.d8) {
            this.presenter.submitPhoneNumber();
        } else if (valueOf != null && valueOf.intValue() == R.id.hh) {
            this.presenter.showKeyboard();
        } else if (valueOf != null && valueOf.intValue() == R.id.o_) {
            this.presenter.loginWithFacebook();
        } else if (valueOf != null && valueOf.intValue() == R.id.oa) {
            this.presenter.loginWithGoogle();
        } else if (valueOf != null && valueOf.intValue() == R.id.aau) {
            this.presenter.openUserAgreement();
        } else if (valueOf != null && valueOf.intValue() == R.id.aaw) {
            this.presenter.openPrivacyPolicy();
        }
    }
}
