/*
 * Handles a tap on the quiz testing screen's bookmark control. It checks the activity's current
 * index against the loaded section and takes the new state as the opposite of the item's enabled
 * flag. It logs the click, then either starts login or updates the icon at once. In the latter
 * case it asks the view model to set the item flag, passing a FavoriteToggleCallback that can undo
 * the icon on failure.
 */
package app.practice.quiz.testing;

import android.view.View;
import android.widget.ImageView;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.practice.model.PracticeBase;
import app.practice.model.Section;
import app.service.registry.ServiceRegistry;

import com.fenrozo.business.practice.quiz.testing.QuizTestingActivity;
import com.fenrozo.commonbusiness.service.account.ILoginService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleFavoriteAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final QuizTestingActivity $activity;

    public ToggleFavoriteAction(QuizTestingActivity quizTestingActivity) {
        super(1);
        this.$activity = quizTestingActivity;
    }

    @Override
    public Unit invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        int index = this.$activity.currentIndex;
        // A negative index, a missing section or missing items leave size at 0, so the tap does
        // nothing. For example, index 2 with five items proceeds.
        if (index >= 0) {
            Section section = this.$activity.practiceData;
            List<PracticeBase> items;
            int size;
            if (section != null && (items = section.items) != null) {
                size = items.size();
            } else {
                size = 0;
            }
            if (index < size) {
                int index2 = this.$activity.currentIndex;
                Section section2 = this.$activity.practiceData;
                List<PracticeBase> items2;
                PracticeBase practiceBase;
                Boolean enabled;
                if (section2 != null && (items2 = section2.items) != null && (practiceBase = items2.get(index2)) != null) {
                    enabled = practiceBase.getEnabled();
                } else {
                    enabled = null;
                }
                // selected is the new state. It is true when enabled is false or null and false
                // only when enabled is true.
                boolean selected = !Intrinsics.areEqual(enabled, Boolean.valueOf(true));
                // The click is logged before the login check, so taps by logged-out users are
                // logged too.
                this.$activity.logBookmarkClick(index2, selected);
                ILoginService loginService = ServiceRegistry.getService(ILoginService.class);
                // When not logged in, only login is started. The icon and flag stay as they were,
                // and nothing here repeats the toggle afterwards.
                if (!loginService.isLogin(BaseApplication.Companion.getInstance())) {
                    loginService.login(BaseApplication.Companion.getInstance());
                } else {
                    View rootView = this.$activity.findCachedView(R.id.cy);
                    // A missing root view or image view skips both the icon change and the
                    // request.
                    if (rootView != null) {
                        ImageView imageView = (ImageView) rootView.findViewById(R.id.pe);
                        if (imageView != null) {
                            // Show the new state at once; the callback restores it if the request fails
                            imageView.setImageResource(selected ? R.drawable.eq : R.drawable.es);
                            QuizTestingViewModel it = this.$activity.viewModel;
                            if (it != null) {
                                // The callback receives this action so it can compare
                                // $activity.currentIndex with index2 when the result arrives.
                                it.setItemFlag(index2, selected, new FavoriteToggleCallback(imageView, this, selected, index2));
                            }
                        }
                    }
                }
            }
        }
    }
}
