package app.practice.mocktest.main;

import androidx.lifecycle.Observer;

import app.practice.entry.SubjectTabEntry;

import com.fenrozo.business.practice.mocktest.entry.MockTestMainActivity;

import java.util.List;

/**
 * Builds the mock test screen's subject tabs each time the list of subjects with mock exams
 * arrives; a null list changes nothing.
 */
public final class MockExamListObserver implements Observer<List<SubjectTabEntry>> {
    public final MockTestMainActivity activity;

    public MockExamListObserver(MockTestMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<SubjectTabEntry> list) {
        if (list != null) {
            this.activity.setupTabs(list);
        }
    }
}
