/*
 * Submit service that does nothing: both checks answer false, the dialog request returns null and
 * capture never starts.
 */
package com.fenrozo.commonbusiness.service.submit;

import android.app.Activity;

import app.base.page.CallbackDialogFragment;
import app.search2.SearchResultPage;
import tracking.page.TrackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitServiceNoop implements ISubmitService {

    @Override
    public boolean tutorTabOrIndependentPageShown() {
        return false;
    }

    @Override
    public CallbackDialogFragment requestTryExampleDialog(SearchResultPage tutorPage, boolean skipCanTry,
            TrackHandler trackHandler, Function0<Unit> preCallback, Function0<Unit> postCallback) {
        // Null means callers get no dialog; neither preCallback nor postCallback is run, so any
        // work they would trigger does not happen.
        return null;
    }

    @Override
    public void startCaptureAndSubmitForResult(Activity host, TrackHandler handler) {

    }

    @Override
    public void monitorSolutionShown() {
    }

    @Override
    public boolean lastSubmitOrTutorFinished() {
        return false;
    }
}
