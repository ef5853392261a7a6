/*
 * Reports one question-show event for the multi-question result the first time the observed
 * lifecycle reaches ON_START, then stamps the view model's searchStartTime. It removes itself
 * before reporting, so later starts send nothing. The reported question is the view model's
 * selected one, or the first one when there is no selection.
 */
package com.fenrozo.business.solution.result;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.search.result2.Question;
import app.search.result2.MultiQuestionSolutionDetailViewModel;
import tracking.report.EventReporter;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import androidx.lifecycle.LifecycleEventObserver;

public final class MultiQuestionSolutionDetailViewModel$logQuestionShow$1 implements LifecycleEventObserver {
    public final MultiQuestionSolutionDetailViewModel viewModel;
    public final Fragment fragment;

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            lifecycleOwner.getLifecycle().removeObserver(this);
            // The event is reported with a null handler when the fragment is not a TrackHandler.
            TrackHandler trackHandler = fragment instanceof TrackHandler ? (TrackHandler) fragment : null;
            Question question;
            String str;
            // Index -1 means nothing is selected, so question 0 is used and the index is sent as
            // "default". Otherwise the index is sent 1-based, so index 2 sends "3". With no
            // question items, get(0) throws IndexOutOfBoundsException.
            if (viewModel.selectedQuestionIndex != -1) {
                question = viewModel.questionItems.get(viewModel.selectedQuestionIndex);
                str = String.valueOf(viewModel.selectedQuestionIndex + 1);
            } else {
                question = viewModel.questionItems.get(0);
                str = "default";
            }
            TrackEvent create = TrackEvent.create("homework_searchitem_result_show_multi");
            create.putString("type", "multi");
            create.putString("searchitem_id", String.valueOf(question.questionId));
            create.putString("item_list", viewModel.toJsonArray(question.solutions));
            create.putInt("is_video", question.hasSolutions() ? 1 : 0);
            create.putString("search_id", String.valueOf(viewModel.searchId));
            create.putString("question_index", str);
            EventReporter.report(trackHandler, create);
            // Set only after the report, as wall-clock milliseconds.
            viewModel.searchStartTime = System.currentTimeMillis();
        }
    }

    public MultiQuestionSolutionDetailViewModel$logQuestionShow$1(MultiQuestionSolutionDetailViewModel viewModel, Fragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }
}
