package com.fenrozo.business.account.userinfo.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of the user-info screens, kept by their activity so that its fragments share one
 * instance. The photo step only ties itself to it; no state is kept yet.
 */
public final class SharedViewModel extends ViewModel {
}
