/*
 * Declares capture-and-submit hooks: checks for page visibility and completion, a try-example
 * dialog request that takes pre and post callbacks, starting capture for a result, and monitoring
 * when a solution is shown.
 */
package com.fenrozo.commonbusiness.service.submit;

import android.app.Activity;

import app.base.page.CallbackDialogFragment;
import app.search2.SearchResultPage;
import tracking.page.TrackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ISubmitService {

    boolean tutorTabOrIndependentPageShown();

    CallbackDialogFragment requestTryExampleDialog(SearchResultPage tutorPage, boolean skipCanTry,
            TrackHandler trackHandler, Function0<Unit> preCallback, Function0<Unit> postCallback);

    void startCaptureAndSubmitForResult(Activity host, TrackHandler handler);

    void monitorSolutionShown();

    boolean lastSubmitOrTutorFinished();
}
