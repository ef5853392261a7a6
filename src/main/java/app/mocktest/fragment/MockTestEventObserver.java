package app.mocktest.fragment;

import app.keyboard.KeyedValue;
import app.practice.model.Section;
import com.fenrozo.business.practice.mocktest.testing.MockTestingActivity;

import i2.p.t;

import l2.v.c.j;

public final class MockTestEventObserver<T> implements t {
    public final MockTestingActivity activity;

    @Override
    public void a(Object o) {
        KeyedValue value = (KeyedValue) o;
        if (value instanceof KeyedValue.DefaultKeyValue) {
            MockTestingActivity activity = this.activity;
            Object data = value.value;
            // A null payload throws here, so onExamLoaded never receives null.
            if (data == null) {
                j.a();
                throw null;
            }
            activity.onExamLoaded((Section) data);
        } else if (value instanceof KeyedValue.ValueOnlyWrapper) {
            this.activity.markLoadStart();
        } else if (value instanceof KeyedValue.NamedValue) {
            this.activity.markLoadEnd();
        }
    }

    public MockTestEventObserver(MockTestingActivity activity) {
        this.activity = activity;
    }
}
