/*
 * Builds PracticeDetailViewModel with the given MockInfo, since that view model needs a
 * constructor argument.
 */
package com.fenrozo.business.practice.mocktest.explanation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.mocktest.explanation.related.PracticeDetailViewModel;
import app.mocktest.fragment.MockInfo;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final MockInfo mockInfo;

    public ViewModelFactory(MockInfo mockInfo) {
        this.mockInfo = mockInfo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // The requested class is ignored, so this factory only suits requests for
        // PracticeDetailViewModel.
        return (T) new PracticeDetailViewModel(this.mockInfo);
    }
}
