/*
 * When run, reports one board exam entrance show event to the track handler it was built with;
 * BoardExamCard posts one to the main handler for each visibility change.
 */
package com.fenrozo.business.practice.card;

import tracking.report.EventReporter;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

public final class BoardExamCardExposureTask implements Runnable {
    public final TrackHandler trackHandler;

    public BoardExamCardExposureTask(TrackHandler trackHandler) {
        this.trackHandler = trackHandler;
    }

    @Override
    public final void run() {
        EventReporter.report(this.trackHandler, TrackEvent.create("board_exam_entrance_show"));
    }
}
