package app.practice.mocktest.main;

import android.view.View;

import app.base.BaseApplication;
import app.homework.solve.R;
import tracking.report.EventReporter;

import com.fenrozo.business.practice.mocktest.entry.MockTestMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Toolbar fade callback of the mock test screen: true puts a solid color behind the tab bar,
 * false gives it back its drawable background.
 */
public final class ButtonBackgroundUpdater extends Lambda implements Function1 {
    public final MockTestMainActivity activity;

    public ButtonBackgroundUpdater(MockTestMainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        View background = this.activity.findCachedView(R.id.abh);
        if (background != null) {
            if (((Boolean) value).booleanValue()) {
                background.setBackgroundColor(EventReporter.getColor(R.color.jy));
            } else {
                background.setBackground(EventReporter.getDrawable(R.drawable.su, BaseApplication.Companion.getInstance()));
            }
        }
        return Unit.INSTANCE;
    }
}
