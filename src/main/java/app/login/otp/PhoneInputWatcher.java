/*
 * Watches LoginRequestOtpFragment's phone input and updates two views after each edit. The
 * PressImageView R.id.mb is hidden for empty text and otherwise shown with an enlarged touch area.
 * The button R.id.d8 is enabled only at the exact length the region helper reports.
 */
package app.login.otp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.homework.solve.R;

import app.keyboard.TouchDelegateHelper;
import app.view.effect.ViewUtils;

import com.fenrozo.common.uistandard.imageview.PressImageView;

public final class PhoneInputWatcher implements TextWatcher {
    public final LoginRequestOtpFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public PhoneInputWatcher(LoginRequestOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        LoginRequestOtpFragment fragment = this.fragment;
        if (editable != null && editable.length() == 0) {
            ImageView imageView = (PressImageView) fragment._$_findCachedViewById(R.id.mb);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            ImageView imageView2 = (PressImageView) fragment._$_findCachedViewById(R.id.mb);
            if (imageView2 != null) {
                imageView2.setVisibility(View.VISIBLE);
            }
            PressImageView pressImageView = (PressImageView) fragment._$_findCachedViewById(R.id.mb);
            if (pressImageView != null) {
                // The ancestor lookup runs on every non-empty edit, so expandTouchArea is applied
                // again each time with 24 on all four sides. When no helper is found, nothing is
                // expanded.
                TouchDelegateHelper touchDelegateHelper = ViewUtils.findAncestor(pressImageView, Integer.valueOf(2));
                if (touchDelegateHelper != null) {
                    touchDelegateHelper.expandTouchArea(24.0F, 24.0F, 24.0F, 24.0F);
                }
            }
        }
        // This is an exact match, not a minimum: if getPhoneLength returned 10, both nine and
        // eleven characters would disable the button. A null Editable disables it too, even though
        // the earlier check shows R.id.mb for it.
        if (editable != null && editable.length() == LoginRequestOtpFragment.regionHelper.getPhoneLength()) {
            Button button = (Button) fragment._$_findCachedViewById(R.id.d8);
            if (button != null) {
                button.setEnabled(true);
            }
        } else {
            Button button2 = (Button) fragment._$_findCachedViewById(R.id.d8);
            if (button2 != null) {
                button2.setEnabled(false);
            }
        }
    }
}
