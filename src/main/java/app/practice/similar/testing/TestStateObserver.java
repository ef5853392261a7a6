package app.practice.similar.testing;

import com.fenrozo.business.practice.similar.testing.SimilarTestingActivity;

import app.keyboard.KeyedValue;
import app.util.AppUtils;

import app.practice.model.Section;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class TestStateObserver<T> implements Observer<KeyedValue<Section>> {
    public final SimilarTestingActivity activity;

    public TestStateObserver(SimilarTestingActivity similarTestingActivity) {
        this.activity = similarTestingActivity;
    }

    @Override
    public void onChanged(KeyedValue<Section> state) {
        // DefaultKeyValue hands the practice to onPracticeLoaded, which keeps it, starts the timer and
        // shows it; a null value in it throws NullPointerException.
        // ValueOnlyWrapper starts the request and shows loading, and NamedValue (a failed load)
        // shows the error view with retry. Other subtypes are ignored.
        if (state instanceof KeyedValue.DefaultKeyValue) {
            SimilarTestingActivity similarTestingActivity = this.activity;
            Object section = state.value;
            if (section != null) {
                similarTestingActivity.onPracticeLoaded((Section) section);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else if (state instanceof KeyedValue.ValueOnlyWrapper) {
            this.activity.startRequest();
        } else if (state instanceof KeyedValue.NamedValue) {
            AppUtils.showRetryError(this.activity, null, 1, null);
        }
    }
}
