/*
 * Observer that forwards exam-loading states to the activity. A DefaultKeyValue carries the loaded
 * Section, a ValueOnlyWrapper marks loading as started, and a NamedValue shows the error state.
 */
package app.mocktest.fragment;

import app.keyboard.KeyedValue;
import app.practice.model.Section;
import com.fenrozo.business.practice.mocktest.testing.MockTestingActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class MockTestEventObserver<T> implements Observer {
    public final MockTestingActivity activity;

    @Override
    public void onChanged(Object o) {
        KeyedValue value = (KeyedValue) o;
        // Any other value, including null, fails every instanceof check and is ignored.
        if (value instanceof KeyedValue.DefaultKeyValue) {
            MockTestingActivity activity = this.activity;
            Object data = value.value;
            if (data == null) {
                // A DefaultKeyValue must carry data. If throwNpe were to return, throw null still
                // raises a NullPointerException.
                Intrinsics.throwNpe();
                throw null;
            }
            activity.onExamLoaded((Section) data);
        } else if (value instanceof KeyedValue.ValueOnlyWrapper) {
            this.activity.markLoadStart();
        } else if (value instanceof KeyedValue.NamedValue) {
            this.activity.showErrorState();
        }
    }

    public MockTestEventObserver(MockTestingActivity activity) {
        this.activity = activity;
    }
}
