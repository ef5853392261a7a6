/*
 * Kotlin one-argument click callback: invoke casts its argument to View, runs the host dialog's
 * no-result handler, then reports a math_expression_no_result_click event through the host's
 * resultListener and returns Unit.
 */
package app.dialog;

import android.view.View;

import tracking.report.EventReporter;
import tracking.page.TrackEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoResultClickHandler extends Lambda implements Function1 {
    public final MathResultDialog host;

    @Override
    public Object invoke(Object clicked) {
        View view = (View) clicked;
        this.host.onNoResultClick();
        EventReporter.report(this.host.resultListener, TrackEvent.create("math_expression_no_result_click"));
        return Unit.INSTANCE;
    }

    public NoResultClickHandler(MathResultDialog host, View view) {
        super(1);
        this.host = host;
    }
}
