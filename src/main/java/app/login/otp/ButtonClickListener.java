/*
 * Routes clicks from LoginRequestOtpFragment's views back to that fragment by comparing the
 * clicked view's id with a fixed set of resource ids. Each matched id calls one fragment method,
 * and an unmatched id does nothing.
 */
package app.login.otp;

import android.view.View;

import app.homework.solve.R;

import account.session.AccountStore;

public final class ButtonClickListener implements View.OnClickListener {
    public final LoginRequestOtpFragment fragment;

    public ButtonClickListener(LoginRequestOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A null view leaves the id null, so no branch matches and the click is ignored.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.nn) {
            switch (this.fragment.getBackTarget()) {
                // There is no return here, so SKIP_TO_MAIN_PAGE stores login step 100 and then
                // falls through to the same back press as BACK_TO_PRE_PAGE.
                case SKIP_TO_MAIN_PAGE:
                    AccountStore.INSTANCE.setLoginSteps(100);
                case BACK_TO_PRE_PAGE:
                    this.fragment.requireActivity().onBackPressed();
                    return;
                case BACK_TO_PRE_FRAGMENT:
                    this.fragment.popBackStack();
                    return;
                // Any other BackTarget value does nothing.
                default:
                    return;
            }
        } else if (valueOf != null && valueOf.intValue() == R.id.a7p) {
            // Unlike R.id.nn, this id presses back without consulting the fragment's back target.
            this.fragment.requireActivity().onBackPressed();
        } else if (valueOf != null && valueOf.intValue() == R.id.mb) {
            this.fragment.clearPhoneInput();
        } else if (valueOf != null && valueOf.intValue() == R.id.d8) {
            this.fragment.submitPhoneNumber();
        } else if (valueOf != null && valueOf.intValue() == R.id.hh) {
            this.fragment.showKeyboard();
        } else if (valueOf != null && valueOf.intValue() == R.id.o_) {
            this.fragment.loginWithFacebook();
        } else if (valueOf != null && valueOf.intValue() == R.id.oa) {
            this.fragment.loginWithGoogle();
        } else if (valueOf != null && valueOf.intValue() == R.id.aau) {
            this.fragment.openUserAgreement();
        } else if (valueOf != null && valueOf.intValue() == R.id.aaw) {
            this.fragment.openPrivacyPolicy();
        }
    }
}
